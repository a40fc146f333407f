package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for PushNotificationDialog, the enable-push prompt: each get()
 * builds a new PushNotificationDialogInjectorFactory over the app component and the home activity
 * component.
 */
public final class PushNotificationInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public PushNotificationInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new PushNotificationDialogInjectorFactory(component.appComponent, component.self);
    }
}
