/*
 * Returns a new ProductSearchChildInjectorFactory on each get() call, built from the app component
 * and the productSearchActivitySubcomponent field of the subcomponent held in BuildConfig.
 */
package app.injection;

public final class ProductSearchChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivitySubcomponent BuildConfig;

    public ProductSearchChildInjectorFactoryProvider(ProductSearchActivitySubcomponent component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        ProductSearchActivitySubcomponent component = this.BuildConfig;
        return new ProductSearchChildInjectorFactory(component.appComponent, component.productSearchActivitySubcomponent);
    }
}
