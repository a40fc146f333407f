package app.injection;

/**
 * ProductSearchActivity's provider for SearchContentsFragment: each get() builds a new injector
 * factory bound to this product search subcomponent (its navigator) and the app component.
 */
public final class SearchContentsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public SearchContentsFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        return new FlutterInjectorFactory(activityComponent.appComponent, activityComponent.selfComponent);
    }
}
