/*
 * Each get returns a new DeepLinkContentInjectorFactory, bound to the deep-link activity
 * component's parentComponent and its self reference.
 */
package app.injection;

public final class DeepLinkContentFactoryProvider implements javax.inject.Provider<Object> {

    public final DeepLinkActivityComponent factory;

    public DeepLinkContentFactoryProvider(DeepLinkActivityComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new DeepLinkContentInjectorFactory(factory.parentComponent, factory.self);
    }
}
