package app.injection;

import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;

/**
 * Wires AppSettingFragment, the settings screen, while HomeActivity hosts it: the navigator comes
 * from the home activity component, the tracker, view model factory and region configuration from
 * the app component.
 */
public final class AppSettingMembersInjector implements AndroidInjector<AppSettingFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public AppSettingMembersInjector(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(AppSettingFragment instance) {
        instance.navigator = module.createNavigator();
        instance.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        instance.viewModelFactory = AppComponent.createViewModelFactory(component);
        instance.featureFlagsConfiguration = component.featureFlagsConfiguration.get();
    }
}
