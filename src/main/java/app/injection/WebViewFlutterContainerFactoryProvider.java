package app.injection;

public final class WebViewFlutterContainerFactoryProvider implements javax.inject.Provider<Object> {

    public final WebViewSubcomponent factory;

    public WebViewFlutterContainerFactoryProvider(WebViewSubcomponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Every get() returns a new factory bound to this WebView subcomponent's component and
        // self.
        return new WebViewFlutterContainerInjectorFactory(factory.component, factory.self);
    }
}
