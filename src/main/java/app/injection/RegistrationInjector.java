/*
 * Fills a PushNotificationDialog. The view model factory, a new DebouncedBooleanSource and the
 * analytics manager are set first, then the navigator from the DeepLinkActivityComponent.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.message2.PushNotificationDialog;
import dagger.android.AndroidInjector;

public final class RegistrationInjector implements AndroidInjector {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public RegistrationInjector(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    public final void inject(Object obj) {
        PushNotificationDialog pushNotificationDialog = (PushNotificationDialog) obj;
        AppComponent appComponent2 = this.appComponent;
        pushNotificationDialog.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        // Each dialog gets its own DebouncedBooleanSource in the doubleClickPreventer field, so
        // one dialog's state never affects another.
        pushNotificationDialog.doubleClickPreventer = new DebouncedBooleanSource();
        pushNotificationDialog.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        // The navigator is set last, so if an earlier provider throws, it stays unset.
        pushNotificationDialog.navigator = this.activityComponent.createActivityComponentFactory();
    }
}
