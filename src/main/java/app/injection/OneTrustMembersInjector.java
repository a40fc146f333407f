/*
 * Gives a category fragment the one field set here, a view model factory from the app component's
 * static helper. No per-fragment state is kept between calls.
 */
package app.injection;

import app.category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class OneTrustMembersInjector implements AndroidInjector<CategoryFragment> {
    public final AppComponent component;

    public OneTrustMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector
    public void inject(CategoryFragment categoryFragment) {
        categoryFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
    }
}
