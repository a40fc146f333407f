/*
 * Provider that makes a new AccountSubcomponentFactory on each get from the
 * ProductSearchSubcomponent's app component and its self component, so each lookup receives a new
 * factory.
 */
package app.injection;

public final class ProviderHandlerFactory implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent productSearchSubcomponent;

    public ProviderHandlerFactory(final ProductSearchSubcomponent productSearchSubcomponent) {
        this.productSearchSubcomponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return new AccountSubcomponentFactory(this.productSearchSubcomponent.appComponent, this.productSearchSubcomponent.selfComponent);
    }
}
