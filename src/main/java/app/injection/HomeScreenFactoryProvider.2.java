/*
 * Returns a new HomeScreenInjectorFactory on every get call, wired with the home activity
 * component's app component and self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeScreenFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent activityModule;

    public HomeScreenFactoryProvider(HomeActivityComponent activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        return new HomeScreenInjectorFactory(activityModule.appComponent, activityModule.self);
    }
}
