/*
 * Checks that the instance is a ProductListFragment and returns a new ProductListFragmentInjector.
 * That injector carries the app component and network module held here.
 */
package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ProductListFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final NetworkModule module;
    public ProductListFragmentInjectorFactory(AppComponent appComponent, NetworkModule module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment itself is not passed to the injector.
        Preconditions.checkNotNull((ProductListFragment) fragment);
        return new ProductListFragmentInjector(this.appComponent,module);
    }
}
