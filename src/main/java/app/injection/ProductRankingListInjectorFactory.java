/*
 * Acts as the injector factory for the product ranking list fragment. create casts its argument,
 * throws NullPointerException on null through getClass, and returns a new FragmentFieldInjector.
 * That injector is built from the app component and the deep link activity component held here.
 */
package app.injection;

import app.productlist.ProductRankingListFragment;
import dagger.android.AndroidInjector;

public final class ProductRankingListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public ProductRankingListInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        ProductRankingListFragment productRankingListFragment = (ProductRankingListFragment) obj;
        productRankingListFragment.getClass();
        return new FragmentFieldInjector(this.component, this.module);
    }
}
