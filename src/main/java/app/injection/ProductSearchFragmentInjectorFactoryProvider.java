package app.injection;

/** HomeActivityComponent's provider for ProductSearchFragment: each get() builds a new injector factory, with the home activity's navigator. */
public final class ProductSearchFragmentInjectorFactoryProvider implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public ProductSearchFragmentInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<productsearch.ProductSearchFragment>) instance -> new ProductSearchFragmentInjector(component.appComponent, component.self::createPresenterDependencies);
    }
}
