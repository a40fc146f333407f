/*
 * Injects a ProductRecommendationFragment, setting only the navigator from the
 * HomeActivityComponent and the analytics manager and view-model factory from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.productlist.ProductRecommendationFragment;
import app.menu.BaseGlobalMenuFragment;

public final class ProductRecommendationFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent fragmentComponent;

    public ProductRecommendationFragmentMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast checks for ProductRecommendationFragment, while the three fields are assigned
        // through the BaseGlobalMenuFragment type, where they are visible.
        BaseGlobalMenuFragment fragment = (ProductRecommendationFragment) obj;
        fragment.navigator = this.fragmentComponent.createNavigator();
        fragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
    }
}
