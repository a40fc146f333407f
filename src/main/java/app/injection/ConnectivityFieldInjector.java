/*
 * Fills an IqChatSettingFragment's navigator, analytics manager, view-model factory and
 * chat-setting preferences. The navigator comes from the home activity component; the other values
 * come from the app component's providers and its static view-model factory builder.
 */
package app.injection;

import android.net.ConnectivityManager;

import app.settings2.IqChatSettingFragment;
import dagger.android.AndroidInjector;

public final class ConnectivityFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public ConnectivityFieldInjector(AppComponent component,HomeActivityComponent module) {
        this.component = component;
        this.module=module;
    }

    @Override
    public void inject(Object instance) {
        IqChatSettingFragment iqChatFragment = (IqChatSettingFragment) instance;
        // A new navigator is created through the home activity component on every injection.
        iqChatFragment.navigator=module.createNavigator();
        iqChatFragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        iqChatFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        ConnectivityManager connectivityManager = component.connectivityManager.get();
        // The preferences that hold the chosen chat setting.
        iqChatFragment.commonPreferencesDataManager = component.notificationPreferencesProvider.get();


    }
}
