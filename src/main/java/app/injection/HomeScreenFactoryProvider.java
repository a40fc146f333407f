/*
 * Each get returns a new HomeScreenInjectorFactory from the home activity component's appComponent
 * and self.
 */
package app.injection;

public final class HomeScreenFactoryProvider implements javax.inject.Provider<Object> {

    public final HomeActivityComponent factory;

    public HomeScreenFactoryProvider(HomeActivityComponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new HomeScreenInjectorFactory(factory.appComponent, factory.self);
    }
}
