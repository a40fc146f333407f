/*
 * Sets a CategoryFragment's view-model factory from the app component through the static
 * AppComponent.createViewModelFactory; any other argument type throws ClassCastException at the
 * cast.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ProfileEditMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ProfileEditMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.category.CategoryFragment categoryFragment = (app.category.CategoryFragment) obj;
        AppComponent appComponent = this.component;
        categoryFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
