package app.injection;

import app.settings2.ShoppingPreferenceSettingFragment;
import dagger.android.AndroidInjector;

/**
 * Wires ShoppingPreferenceSettingFragment while HomeActivity hosts it: the navigator comes from the
 * home activity component, the tracker and the view model factory from the app component.
 */
public final class ReminderSubcomponent implements AndroidInjector<ShoppingPreferenceSettingFragment> {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public ReminderSubcomponent(AppComponent component, HomeActivityComponent homeComponent) {
        this.component = component;
        this.homeComponent = homeComponent;
    }

    @Override
    public void inject(ShoppingPreferenceSettingFragment instance) {
        instance.navigator = homeComponent.createNavigator();
        instance.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        instance.viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
