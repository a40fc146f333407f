package app.injection;

/** ProductSearchActivity's provider for ProductListTabFragment and its pages (ProductListPageFragment): a new injector factory on each get(), with this activity's navigator. */
public final class ProductListTabFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public ProductListTabFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return new ProductListInjectorFactoryProvider(activityComponent.appComponent, activityComponent.selfComponent::createNavigator).get();
    }
}
