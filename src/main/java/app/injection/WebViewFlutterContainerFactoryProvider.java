package app.injection;

public final class WebViewFlutterContainerFactoryProvider implements javax.inject.Provider<Object> {

    public final WebViewSubcomponent factory;

    public WebViewFlutterContainerFactoryProvider(WebViewSubcomponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Every get() returns a new factory bound to this WebView subcomponent's component and
        // navigator: the injector that Home's map registers for the Flutter container.
        return (dagger.android.AndroidInjector.Factory<app.flutter2.FlutterSingleContainerFragment>) instance ->
                new Flutter3SingleContainerFragmentInjector(factory.component, factory.self::buildDependencies);
    }
}
