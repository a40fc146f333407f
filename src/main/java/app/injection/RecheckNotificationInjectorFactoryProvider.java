package app.injection;

import app.settings2.RecheckNotificationDialogFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for RecheckNotificationDialogFragment, the notification
 * reminder: each get() builds a new factory whose injector fills the dialog's navigator (from the
 * home activity component) and its analytics manager (from the app component).
 */
public final class RecheckNotificationInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public RecheckNotificationInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<RecheckNotificationDialogFragment>) instance -> dialog -> {
            dialog.navigator = module.createNavigator();
            dialog.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        };
    }
}
