package app.injection;

import app.provider.ValueProvider;

public final class WebViewInjectorProvider implements ValueProvider<Object> {
    public final AppComponent component;

    public WebViewInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // ValueProvider
    public Object get() {
        // Each get() returns a new factory bound to the component's self reference.
        return new WebViewInjectorFactory(this.component.self);
    }
}
