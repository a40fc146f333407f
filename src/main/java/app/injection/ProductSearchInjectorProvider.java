/*
 * Supplies a new ProductSearchInjectorFactory on every get. The factory is built from the app
 * component's self field rather than from this provider's own reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ProductSearchInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // Provider
    public Object get() {
        return new ProductSearchInjectorFactory(this.component.self);
    }
}
