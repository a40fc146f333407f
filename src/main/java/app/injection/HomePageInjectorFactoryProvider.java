/*
 * Supplies a new HomePageInjectorFactory on each get() call, built from the app component and the
 * homeActivitySubcomponent field of the subcomponent held in BuildConfig.
 */
package app.injection;

public final class HomePageInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent BuildConfig;

    public HomePageInjectorFactoryProvider(HomeActivitySubcomponent component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent component = this.BuildConfig;
        return new HomePageInjectorFactory(component.appComponent, component.homeActivitySubcomponent);
    }
}
