/*
 * Returns a new HomeChildInjectorFactory on each get call, built from the home activity
 * component's app component and its self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeChildFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent activityModule;

    public HomeChildFactoryProvider(HomeActivityComponent activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        return new HomeChildInjectorFactory(activityModule.appComponent, activityModule.self);
    }
}
