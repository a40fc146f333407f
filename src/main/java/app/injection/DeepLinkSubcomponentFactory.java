/*
 * Builds the RegistrationInjector for a PushNotificationDialog, passing both the app component and
 * the DeepLinkActivityComponent. That injector takes the dialog's navigator from the activity
 * component.
 */
package app.injection;

import app.message2.PushNotificationDialog;
import dagger.android.AndroidInjector;

public final class DeepLinkSubcomponentFactory implements AndroidInjector.Factory {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public DeepLinkSubcomponentFactory(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    /**
     * A wrong type or null fails here, before any injector exists.
     */
    public final AndroidInjector create(Object obj) {
        ((PushNotificationDialog) obj).getClass();
        return new RegistrationInjector(this.appComponent, this.activityComponent);
    }
}
