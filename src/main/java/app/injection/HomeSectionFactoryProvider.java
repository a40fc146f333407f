/*
 * Each get() returns a new HomeSectionInjectorFactory built from the held HomeActivityComponent's
 * appComponent and self fields, so one provider can serve any number of lookups.
 */
package app.injection;

public final class HomeSectionFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public HomeSectionFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        HomeActivityComponent component = this.fragmentComponent;
        return new HomeSectionInjectorFactory(component.appComponent, component.self);
    }
}
