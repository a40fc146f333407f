/*
 * Injects a SortFragment by setting only its view-model factory, created from the app component on
 * each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.sort.SortFragment;

public final class SortFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public SortFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((SortFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
