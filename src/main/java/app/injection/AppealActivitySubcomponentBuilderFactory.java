/*
 * Each get() returns a new lambda factory that never reads the instance it receives and builds a
 * SearchSuggestionFragmentInjector over the home activity component's app component.
 */
package app.injection;

/** HomeActivityComponent's provider for SearchSuggestionFragment: each get() builds a new injector factory. */
public final class AppealActivitySubcomponentBuilderFactory implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public AppealActivitySubcomponentBuilderFactory(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        // A null or wrong-typed instance still yields an injector.
        return (dagger.android.AndroidInjector.Factory<app.search.SearchSuggestionFragment>) instance -> new SearchSuggestionFragmentInjector(component.appComponent);
    }
}
