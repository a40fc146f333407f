/*
 * Acts as the injector factory for the push notification dialog. create casts its argument and
 * fails on null through getClass. It then returns a new ActivityFieldInjector built from the app
 * component and the home activity component stored here.
 */
package app.injection;

import app.message2.PushNotificationDialog;
import dagger.android.AndroidInjector;

public final class PushNotificationDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public PushNotificationDialogInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        PushNotificationDialog pushNotificationDialog = (PushNotificationDialog) obj;
        pushNotificationDialog.getClass();
        return new ActivityFieldInjector(this.component, this.module);
    }
}
