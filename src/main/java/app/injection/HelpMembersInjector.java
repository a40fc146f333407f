/*
 * Injects a WithdrawalFragment with a navigator from the deep-link activity component and a
 * view-model factory from the app component.
 */
package app.injection;

import app.config.NetworkStatusMonitor;
import dagger.android.AndroidInjector;

public final class HelpMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public HelpMembersInjector(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        withdrawal.WithdrawalFragment withdrawalFragment = (withdrawal.WithdrawalFragment) obj;
        // The navigator is obtained from the deep-link activity component on each inject call; a
        // null module throws NullPointerException here, before any field is set.
        withdrawalFragment.navigator = this.module.createActivityComponentFactory();
        AppComponent appComponent = this.component;
        withdrawalFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        NetworkStatusMonitor networkStatusMonitor = appComponent.networkStateObserver.get();
    }
}
