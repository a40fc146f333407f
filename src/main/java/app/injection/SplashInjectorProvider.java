/*
 * Each get() builds a new SplashInjector from the held DeepLinkActivityComponent's appComponent
 * and self fields, so no injector is cached between lookups.
 */
package app.injection;

public final class SplashInjectorProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public SplashInjectorProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent component = this.activityComponent;
        return new SplashInjector(component.appComponent, component.self);
    }
}
