/*
 * Each get builds a new HomeSectionInjectorFactory from the held home activity component. It hands
 * over the app component and the activity component itself, and keeps no cached factory.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeSectionInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public HomeSectionInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // Provider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        return new HomeSectionInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
