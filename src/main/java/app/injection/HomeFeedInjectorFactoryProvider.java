/*
 * Supplies a new HomeFeedInjectorFactory on each get() call, built from the app component and the
 * homeActivitySubcomponent field of the subcomponent held in BuildConfig.
 */
package app.injection;

public final class HomeFeedInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent BuildConfig;

    public HomeFeedInjectorFactoryProvider(HomeActivitySubcomponent component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent component = this.BuildConfig;
        return new HomeFeedInjectorFactory(component.appComponent, component.homeActivitySubcomponent);
    }
}
