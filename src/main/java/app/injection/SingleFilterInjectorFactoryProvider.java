package app.injection;

/** HomeActivityComponent's provider for SingleFilterFragment: each get() builds a new injector factory, with the home activity's navigator. */
public final class SingleFilterInjectorFactoryProvider implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public SingleFilterInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<app.search.filter.SingleFilterFragment>) instance -> new ProductSearchSingleFilterMembersInjector(component.appComponent, component.self::createPresenterDependencies);
    }
}
