/*
 * Fills a logout fragment's view model factory and network status monitor from the app component
 * alone. It keeps nothing per fragment, so any logout fragment can be injected through the same
 * instance.
 */
package app.injection;

import app.account2.AccountLogoutFragment;
import dagger.android.AndroidInjector;

public final class AccountLogoutMembersInjector implements AndroidInjector<AccountLogoutFragment> {
    public final AppComponent component;

    public AccountLogoutMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector
    public void inject(AccountLogoutFragment accountLogoutFragment) {
        accountLogoutFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        accountLogoutFragment.networkStateObserver = this.component.networkStatusMonitorProvider.get();
    }
}
