/*
 * Each get() supplies an injector factory for app.search2.SearchFragment whose injectors draw only
 * on the home activity component's app component.
 */
package app.injection;

/** HomeActivityComponent's provider for app.search2.SearchFragment: each get() builds a new injector factory. */
public final class MemoryListProviderFactory implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public MemoryListProviderFactory(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        // The fragment passed to create is unused; each call returns a new
        // DeepLinkSearchFragmentInjector with null as its second argument.
        return (dagger.android.AndroidInjector.Factory<app.search2.SearchFragment>) instance -> new DeepLinkSearchFragmentInjector(component.appComponent, null);
    }
}
