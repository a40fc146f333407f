package app.injection;

/** ProductSearchActivity's provider for ProductListFragment: a new injector factory on each get(), with this activity's navigator. */
public final class ProductListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public ProductListFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<app.category.ProductListFragment>) instance ->
                new HomeProductListFragmentInjector(activityComponent.appComponent, activityComponent.selfComponent::createNavigator);
    }
}
