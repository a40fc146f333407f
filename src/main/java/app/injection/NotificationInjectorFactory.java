/*
 * Produces ProductListTabInjector instances for ProductListTabFragment, carrying both the
 * AppComponent and the HomeActivityComponent so the returned injector receives both graphs.
 */
package app.injection;

import app.productlist.ProductListTabFragment;

import dagger.android.AndroidInjector;

public final class NotificationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final HomeActivityComponent homeActivityComponent;

    public NotificationInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
        this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((ProductListTabFragment) builder).getClass();
        // A new injector on every call; nothing is cached between fragments.
        return new ProductListTabInjector(this.appComponent, this.homeActivityComponent);
    }
}
