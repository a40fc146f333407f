/*
 * Creates a HomeStoreListFragmentInjector for each StoreListFragment, using only the app
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import store.StoreListFragment;

public final class HomeStoreListFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public HomeStoreListFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((StoreListFragment) obj).getClass();
        // The cast throws ClassCastException for any other type, and getClass() throws
        // NullPointerException for null, before the injector is built.
        return new HomeStoreListFragmentInjector(this.appComponent);
    }
}
