/*
 * Each get() returns a new ServiceMemberInjector from the ProductSearchSubcomponent's appComponent
 * and selfComponent. This ties RankingCellFactory injection to that subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceMemberInjectorProvider implements Provider<Object> {
    public final ProductSearchSubcomponent component;

    public ServiceMemberInjectorProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        ProductSearchSubcomponent productSearchSubcomponent = this.component;
        return new ServiceMemberInjector(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
    }
}
