package app.injection;

/** HomeActivityComponent's provider for WebLoginFragment: each get() builds a new injector factory, with the home activity's navigator. */
public final class WebLoginInjectorFactoryProvider implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public WebLoginInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<app.webview.WebViewFragment2>) instance -> new WebViewFragmentMembersInjector(component.appComponent, component.self::createPresenterDependencies);
    }
}
