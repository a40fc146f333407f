package app.injection;

/** DeepLinkActivity's provider for ProductListFragment: a new injector factory on each get(), with this activity's navigator. */
public final class DeepLinkProductListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent component;

    public DeepLinkProductListFragmentFactoryProvider(DeepLinkActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<app.category.ProductListFragment>) instance ->
                new HomeProductListFragmentInjector(component.appComponent, component.self::navigator);
    }
}
