/*
 * Each get call builds a new HomePageInjectorFactory from the home activity component's app
 * component and its self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class HomePageFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent activityModule;

    public HomePageFactoryProvider(HomeActivityComponent activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        return new HomePageInjectorFactory(activityModule.appComponent, activityModule.self);
    }
}
