package app.injection;

/** DeepLinkActivity's provider for ProductSearchFragment: a new injector factory on each get(), with this activity's navigator. */
public final class DeepLinkProductSearchFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent component;

    public DeepLinkProductSearchFragmentFactoryProvider(DeepLinkActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (dagger.android.AndroidInjector.Factory<productsearch.ProductSearchFragment>) instance ->
                new ProductSearchFragmentInjector(component.appComponent, component.self::navigator);
    }
}
