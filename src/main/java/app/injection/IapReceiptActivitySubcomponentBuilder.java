package app.injection;

/** HomeActivityComponent's provider for SearchFilterDialogFragment: each get() builds a new injector factory, with the home activity's navigator. */
public final class IapReceiptActivitySubcomponentBuilder implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public IapReceiptActivitySubcomponentBuilder(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<?>) new SearchFilterDialogFragmentFactoryProvider(component.appComponent, component.self::createPresenterDependencies).get();
    }
}
