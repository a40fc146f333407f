/*
 * Supplies a new VoucherSubcomponentFactory on each get call, built from the home activity
 * component's app component and its self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class VoucherFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent activityModule;

    public VoucherFactoryProvider(HomeActivityComponent activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public final Object get() {
        return new VoucherSubcomponentFactory(activityModule.appComponent, activityModule.self);
    }
}
