/*
 * Produces a HomeSettingsDetailFragmentInjector for each SettingsDetailFragment, passing along
 * both the app component and the home activity subcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import settings.SettingsDetailFragment;

public final class HomeSettingsDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final HomeActivitySubcomponent component;
    public final AppComponent appComponent;

    public HomeSettingsDetailFragmentInjectorFactory(AppComponent appComponent, HomeActivitySubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((SettingsDetailFragment) obj).getClass();
        // The preceding cast and getClass() make a wrong type fail with ClassCastException and
        // null fail with NullPointerException. A new injector is returned on each call.
        return new HomeSettingsDetailFragmentInjector(this.appComponent, this.component);
    }
}
