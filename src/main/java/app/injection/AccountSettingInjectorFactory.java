/*
 * Serves as the injector factory for the account settings fragment. create casts its argument to
 * that fragment and fails with NullPointerException on null. It then returns a new
 * ProfileFieldInjector built from the app component and the home activity component.
 */
package app.injection;

import app.account2.AccountSettingFragment;
import dagger.android.AndroidInjector;

public final class AccountSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public AccountSettingInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        ((AccountSettingFragment) obj).getClass();
        return new ProfileFieldInjector(this.component, this.module);
    }
}
