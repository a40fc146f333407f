/*
 * Each get returns a new DeepLinkScreenInjectorFactory, built from the deep-link activity
 * component's parentComponent and self.
 */
package app.injection;

public final class DeepLinkScreenFactoryProvider implements javax.inject.Provider<Object> {

    public final DeepLinkActivityComponent factory;

    public DeepLinkScreenFactoryProvider(DeepLinkActivityComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new DeepLinkScreenInjectorFactory(factory.parentComponent, factory.self);
    }
}
