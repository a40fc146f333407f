/*
 * Supplies a new DeepLinkSearchFragmentInjectorFactory on each get() call for the deep link
 * component's search fragment entry.
 */
package app.injection;

public final class DeepLinkSearchFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent BuildConfig;

    public DeepLinkSearchFragmentFactoryProvider(DeepLinkActivityComponent component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent component = this.BuildConfig;
        // deepLinkActivityComponent is the component's self reference, so the factory receives the
        // same component that is stored in BuildConfig.
        return new DeepLinkSearchFragmentInjectorFactory(component.appComponent, component.deepLinkActivityComponent);
    }
}
