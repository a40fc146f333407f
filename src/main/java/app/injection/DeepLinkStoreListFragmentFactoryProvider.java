package app.injection;

/** DeepLinkActivity's provider for StoreListFragment: a new injector factory on each get() (the fragment takes its activity's navigator itself). */
public final class DeepLinkStoreListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent component;

    public DeepLinkStoreListFragmentFactoryProvider(DeepLinkActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<store.StoreListFragment>) instance ->
                new HomeStoreListFragmentInjector(component.appComponent);
    }
}
