/*
 * Returns a new ProductSearchChildInjectorFactory on each get call, built from the product search
 * subcomponent's app component and its self component reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchChildFactoryProvider implements Provider<Object> {
    public final ProductSearchSubcomponent otherModule;

    public ProductSearchChildFactoryProvider(ProductSearchSubcomponent otherModule) {
        this.otherModule = otherModule;
    }

    @Override
    public final Object get() {
        return new ProductSearchChildInjectorFactory(otherModule.appComponent, otherModule.selfComponent);
    }
}
