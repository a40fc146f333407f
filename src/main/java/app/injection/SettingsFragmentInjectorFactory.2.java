/*
 * Creates injectors for SettingsFragment. create() fails fast on a null or non-SettingsFragment
 * argument, then returns a new SettingsFragmentMembersInjector holding the app component and the
 * HomeActivityComponent used for the navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import settings.SettingsFragment;

public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent fragmentComponent;

    public SettingsFragmentInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((SettingsFragment) obj).getClass();
        return new SettingsFragmentMembersInjector(this.component, this.fragmentComponent);
    }
}
