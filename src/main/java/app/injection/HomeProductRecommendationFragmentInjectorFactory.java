/*
 * Builds injectors for ProductRecommendationFragment from a home activity's component. create()
 * rejects null or wrongly typed arguments, then returns a new
 * ProductRecommendationFragmentMembersInjector holding the app component and the
 * HomeActivityComponent, whose navigator that injector uses.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.productlist.ProductRecommendationFragment;

public final class HomeProductRecommendationFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent fragmentComponent;

    public HomeProductRecommendationFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((ProductRecommendationFragment) obj).getClass();
        return new ProductRecommendationFragmentMembersInjector(this.component, this.fragmentComponent);
    }
}
