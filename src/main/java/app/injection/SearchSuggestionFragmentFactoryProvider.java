/*
 * Creates, on each get(), a SearchSuggestionFragmentInjectorFactory from the held subcomponent's
 * app component and self component.
 */
package app.injection;

/** ProductSearchActivity's provider for SearchSuggestionFragment: a new injector factory on each get(). */
public final class SearchSuggestionFragmentFactoryProvider implements javax.inject.Provider<Object> {
    /**
     * Set once in the constructor and read on every get().
     */
    public final ProductSearchSubcomponent activityComponent;

    public SearchSuggestionFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        // A new factory per call, over the same subcomponent.
        return new SearchSuggestionFragmentInjectorFactory(activityComponent.appComponent, activityComponent.selfComponent);
    }
}
