/*
 * Each get() returns a new ActivityInjectorFactoryB built from the ProductSearchSubcomponent's
 * appComponent and selfComponent, so no two lookups share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceProvider implements Provider<Object> {
    public final ProductSearchSubcomponent serviceComponent;

    public ServiceProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.serviceComponent = productSearchSubcomponent;
    }

    public final Object get() {
        ProductSearchSubcomponent productSearchSubcomponent = this.serviceComponent;
        return new ActivityInjectorFactoryB(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
    }
}
