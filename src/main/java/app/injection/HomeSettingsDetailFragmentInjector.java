/*
 * Sets the two injected fields of a SettingsDetailFragment in the home activity: a navigator from
 * the home activity subcomponent and analytics from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import settings.SettingsDetailFragment;

public final class HomeSettingsDetailFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final HomeActivitySubcomponent component;

    public HomeSettingsDetailFragmentInjector(AppComponent appComponent, HomeActivitySubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // An argument that is not a SettingsDetailFragment throws ClassCastException here, before
        // either field is assigned.
        SettingsDetailFragment fragment = (SettingsDetailFragment) obj;
        fragment.navigator = this.component.navigator();
        fragment.analytics = this.appComponent.analyticsProvider.get();
    }
}
