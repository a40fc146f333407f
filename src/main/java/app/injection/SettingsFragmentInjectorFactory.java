/*
 * Checks that the instance is a SettingsFragment and returns a new ConnectivityMembersInjector.
 * That injector carries the app component and network module held here.
 */
package app.injection;

import app.settings.SettingsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final NetworkModule module;

    public SettingsFragmentInjectorFactory(AppComponent appComponent,NetworkModule module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public AndroidInjector create(Object settingsFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException; the
        // fragment is not kept.
        Preconditions.checkNotNull((SettingsFragment) settingsFragment);
        return new ConnectivityMembersInjector(this.appComponent,module);
    }
}
