package app.injection;

/** HomeActivityComponent's provider for SearchContentsFragment: each get() builds a new injector factory, with the home activity's navigator. */
public final class SearchContentsInjectorFactoryProvider implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public SearchContentsInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<app.search.SearchContentsFragment>) instance -> new FlutterMembersInjector(component.appComponent, component.self);
    }
}
