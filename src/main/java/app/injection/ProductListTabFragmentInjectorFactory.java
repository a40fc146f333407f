/*
 * Creates injectors for ProductListTabFragment. create() throws on a null or wrongly typed
 * argument, then returns a new ProductListTabFragmentMembersInjector carrying both the app
 * component and the DeepLinkActivityComponent, which supplies the fragment's navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.productlist.ProductListTabFragment;

public final class ProductListTabFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public ProductListTabFragmentInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((ProductListTabFragment) obj).getClass();
        return new ProductListTabFragmentMembersInjector(this.component, this.activityComponent);
    }
}
