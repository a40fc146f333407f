/*
 * Injects a SettingsFragment, taking its navigator from the HomeActivityComponent and its
 * analytics manager, view-model factory and notification manager from the app component. The cast
 * runs before any assignment, so a wrong type throws ClassCastException and leaves every field
 * unset.
 */
package app.injection;

import dagger.android.AndroidInjector;
import settings.SettingsFragment;

public final class SettingsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent fragmentComponent;

    public SettingsFragmentMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        settingsFragment.navigator = this.fragmentComponent.createNavigator();
        settingsFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        settingsFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        this.component.connectivityManager.get();
        settingsFragment.notificationManager = this.component.notificationManager.get();
    }
}
