/*
 * Each get() returns a new InjectorFactoryG built from the ProductSearchSubcomponent's
 * appComponent and selfComponent, so the factory shares that subcomponent's scope.
 */
package app.injection;

import javax.inject.Provider;

public final class AuthProvider implements Provider<Object> {
    public final ProductSearchSubcomponent serviceComponent;

    public AuthProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.serviceComponent = productSearchSubcomponent;
    }

    public final Object get() {
        ProductSearchSubcomponent productSearchSubcomponent = this.serviceComponent;
        return new InjectorFactoryG(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
    }
}
