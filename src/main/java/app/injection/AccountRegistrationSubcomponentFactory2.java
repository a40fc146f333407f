/*
 * Builds the injector for an IqChatSettingFragment. It passes on both the app component and the
 * DeepLinkActivityComponent, so the fragment gets app-wide and activity-scoped members.
 */
package app.injection;

import app.settings2.IqChatSettingFragment;
import dagger.android.AndroidInjector;

public final class AccountRegistrationSubcomponentFactory2 implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public AccountRegistrationSubcomponentFactory2(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * The cast throws ClassCastException for any other type, and getClass() throws
     * NullPointerException on null. A new injector is returned on each call.
     */
    public final AndroidInjector create(Object obj) {
        ((IqChatSettingFragment) obj).getClass();
        return new IqChatSettingInjector(this.appComponent, this.activityComponent);
    }
}
