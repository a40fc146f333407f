/*
 * Each get creates a new ProductSearchInjectorFactory from the search subcomponent's AppComponent
 * and self component; no factory is reused across calls.
 */
package app.injection;

public final class TokenProviderFactory implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent productSearchSubcomponent;

    public TokenProviderFactory(final ProductSearchSubcomponent productSearchSubcomponent) {
        this.productSearchSubcomponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchInjectorFactory(this.productSearchSubcomponent.appComponent, this.productSearchSubcomponent.selfComponent);
    }
}
