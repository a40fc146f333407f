/*
 * Supplies a new ActivitySubcomponentFactory on every get() call, built from the held
 * DeepLinkActivityComponent's appComponent and self fields, so no factory is cached or shared
 * between lookups.
 */
package app.injection;

public final class ActivitySubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public ActivitySubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent component = this.activityComponent;
        return new ActivitySubcomponentFactory(component.appComponent, component.self);
    }
}
