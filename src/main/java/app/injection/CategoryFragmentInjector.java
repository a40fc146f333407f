/*
 * Injects a CategoryFragment by setting only its view-model factory, which the app component
 * creates anew on each inject call.
 */
package app.injection;

import app.category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class CategoryFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public CategoryFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((CategoryFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
