/*
 * Gives a WithdrawalFragment a navigator from the home activity component's
 * createPresenterDependencies and a view model factory built from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import withdrawal.WithdrawalFragment;

public final class WithdrawalMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public WithdrawalMembersInjector(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    /**
     * An instance that is not a WithdrawalFragment throws ClassCastException at the first cast,
     * before any field is assigned.
     */
    @Override
    public final void inject(Object instance) {
        ((WithdrawalFragment) instance).navigator = activityModule.createPresenterDependencies();
        ((WithdrawalFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        component.networkStatusMonitorProvider.get();
    }
}
