package app.injection;

/** ProductSearchActivity's provider for SortFragment: a new injector factory on each get(). */
public final class SortFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public SortFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return new SortSubcomponentFactory(activityComponent.appComponent, activityComponent.selfComponent);
    }
}
