/*
 * Injects an FcmService by setting its notificationManager and paymentDataManager from the app
 * component's providers. inject() throws ClassCastException for any other type before any field is
 * touched.
 */
package app.injection;

import com.dorritor.ja.catalogue.notification.FcmService;

import dagger.android.AndroidInjector;

public final class FcmServiceMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FcmServiceMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        FcmService fcmService = (FcmService) obj;
        fcmService.notificationManager = this.component.notificationManager.get();
        fcmService.paymentDataManager = this.component.paymentDataManager.get();
    }
}
