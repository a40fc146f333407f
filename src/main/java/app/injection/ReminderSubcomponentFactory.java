/*
 * For a ShoppingPreferenceSettingFragment that passes the type and null checks, returns a new
 * ReminderSubcomponent holding the app component and the home activity component given to the
 * constructor; each create call builds a separate one.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ReminderSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public ReminderSubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.homeComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.settings2.ShoppingPreferenceSettingFragment) obj).getClass();
        return new ReminderSubcomponent(this.component, this.homeComponent);
    }
}
