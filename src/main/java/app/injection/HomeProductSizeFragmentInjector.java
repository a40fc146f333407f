/*
 * Injects a ProductSizeFragment hosted by the home activity. It takes the navigator from the home
 * activity subcomponent and the view model factory from the app component.
 */
package app.injection;

import common.ScreenTracker;
import dagger.android.AndroidInjector;
import product.ProductSizeFragment;

public final class HomeProductSizeFragmentInjector implements AndroidInjector {
    public final HomeActivitySubcomponent component;
    public final AppComponent appComponent;

    public HomeProductSizeFragmentInjector(AppComponent appComponent, HomeActivitySubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ProductSizeFragment fragment = (ProductSizeFragment) obj;
        fragment.navigator = this.component.navigator();
        fragment.viewModelFactory = AppComponent.viewModelFactory(this.appComponent);
        // Each injection gets its own new ScreenTracker rather than one from a provider.
        fragment.screenTracker = new ScreenTracker();
    }
}
