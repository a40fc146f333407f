/*
 * Supplies a new WebViewInjectorFactory on each get, built from the app component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class WebViewInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public WebViewInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // Provider
    public Object get() {
        return new WebViewInjectorFactory(this.component.self);
    }
}
