/*
 * Each get() builds a new ProductSearchFragmentInjectorFactory from the held
 * ProductSearchSubcomponent's appComponent and the subcomponent itself, so every lookup yields a
 * separate factory.
 */
package app.injection;

public final class ProductSearchFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public ProductSearchFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        ProductSearchSubcomponent component = this.activityComponent;
        return new ProductSearchFragmentInjectorFactory(component.appComponent, component);
    }
}
