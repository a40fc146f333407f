/*
 * For a NewCategoryContentFragment that passes the type and null checks, returns a new
 * ReviewFormMembersInjector holding the app component and the home activity component, which later
 * supplies the fragment's navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class GiftCardSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public GiftCardSubcomponentFactory(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.category.NewCategoryContentFragment) obj).getClass();
        return new ReviewFormMembersInjector(this.component, this.module);
    }
}
