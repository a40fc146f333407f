/*
 * Creates the injector for the category fragment. The returned OneTrustMembersInjector needs only
 * the app component, so the deep link activity component passed to the constructor is not stored.
 */
package app.injection;

import app.category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class OneTrustInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public OneTrustInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        CategoryFragment categoryFragment = (CategoryFragment) obj;
        // Fails with NullPointerException on a null argument; the cast alone would let null pass.
        categoryFragment.getClass();
        return new OneTrustMembersInjector(this.component);
    }
}
