package app.injection;

import app.account2.AccountSettingFragment;
import dagger.android.AndroidInjector;

public final class DeepLinkAccountSettingInjectorFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public DeepLinkAccountSettingInjectorFactory(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * Accepts only a non-null AccountSettingFragment and returns a new ProfileFieldInjector (the
     * account menu's injector) over the app component and the deep link activity's navigator.
     */
    public final AndroidInjector create(Object obj) {
        ((AccountSettingFragment) obj).getClass();
        return new ProfileFieldInjector(this.appComponent, this.activityComponent::navigator);
    }
}
