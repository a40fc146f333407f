/*
 * Checks that the instance is a ProductRecommendationFragment and returns a new
 * CheckoutMembersInjector built from the app component and network module. The fields that
 * fragment receives are set by that injector's code.
 */
package app.injection;

import app.productlist.ProductRecommendationFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ProductRecommendationFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final NetworkModule module;

    public ProductRecommendationFragmentInjectorFactory(AppComponent appComponent,NetworkModule module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public dagger.android.AndroidInjector create(Object productRecommendationFragment) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // in checkNotNull.
        Preconditions.checkNotNull((ProductRecommendationFragment) productRecommendationFragment);
        return new CheckoutMembersInjector(this.appComponent,module);
    }
}
