/*
 * Fills an IqChatSettingFragment. The navigator comes from the DeepLinkActivityComponent; the
 * analytics manager, view model factory and commonPreferencesDataManager, taken from
 * notificationPreferencesProvider, come from the app component.
 */
package app.injection;

import android.net.ConnectivityManager;
import app.settings2.IqChatSettingFragment;
import dagger.android.AndroidInjector;

public final class IqChatSettingInjector implements AndroidInjector {
    public final DeepLinkActivityComponent activityComponent;
    public final AppComponent appComponent;

    public IqChatSettingInjector(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
        this.activityComponent = deepLinkActivityComponent;
    }

    public final void inject(Object obj) {
        IqChatSettingFragment iqChatSettingFragment = (IqChatSettingFragment) obj;
        // The navigator is the only member taken from the activity component. A new value is
        // requested on every inject call.
        iqChatSettingFragment.navigator = this.activityComponent.createActivityComponentFactory();
        AppComponent appComponent2 = this.appComponent;
        iqChatSettingFragment.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        iqChatSettingFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        ConnectivityManager connectivityManager = appComponent2.connectivityManager.get();
        iqChatSettingFragment.commonPreferencesDataManager = appComponent2.notificationPreferencesProvider.get();
    }
}
