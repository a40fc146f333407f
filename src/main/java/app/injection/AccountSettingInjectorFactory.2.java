package app.injection;

import app.account2.AccountSettingFragment;
import dagger.android.AndroidInjector;

public final class AccountSettingInjectorFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public AccountSettingInjectorFactory(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * Accepts only a non-null AccountSettingFragment and returns a new AccountSettingInjector over
     * the app and deep link activity components.
     */
    public final AndroidInjector create(Object obj) {
        ((AccountSettingFragment) obj).getClass();
        return new AccountSettingInjector(this.appComponent, this.activityComponent);
    }
}
