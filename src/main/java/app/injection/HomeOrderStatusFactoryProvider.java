/*
 * Each get returns a new HomeOrderStatusInjectorFactory, built from the home activity component's
 * appComponent and self.
 */
package app.injection;

public final class HomeOrderStatusFactoryProvider implements javax.inject.Provider<Object> {

    public final HomeActivityComponent factory;

    public HomeOrderStatusFactoryProvider(HomeActivityComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new HomeOrderStatusInjectorFactory(factory.appComponent, factory.self);
    }
}
