package app.injection;

import app.provider.ValueProvider;

public final class ProductSearchInjectorProvider implements ValueProvider<Object> {
    public final AppComponent component;

    public ProductSearchInjectorProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // ValueProvider
    public Object get() {
        // Builds a new factory on every get() from the component's self reference.
        return new ProductSearchInjectorFactory(this.component.self);
    }
}
