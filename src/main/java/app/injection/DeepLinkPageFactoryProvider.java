/*
 * Each get returns a new DeepLinkPageInjectorFactory, built from the deep-link activity
 * component's parentComponent and self.
 */
package app.injection;

public final class DeepLinkPageFactoryProvider implements javax.inject.Provider<Object> {

    public final DeepLinkActivityComponent factory;

    public DeepLinkPageFactoryProvider(DeepLinkActivityComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new DeepLinkPageInjectorFactory(factory.parentComponent, factory.self);
    }
}
