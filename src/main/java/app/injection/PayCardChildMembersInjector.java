/*
 * Injects a PayCardChildFragment by setting only its view model factory, built from the app
 * component through the static factory method; its other fields are left as they were.
 */
package app.injection;

import dagger.android.AndroidInjector;
import paycard.PayCardChildFragment;

public final class PayCardChildMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PayCardChildMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((PayCardChildFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
