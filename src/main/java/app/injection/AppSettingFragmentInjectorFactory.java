/*
 * Checks that the instance is an AppSettingFragment and returns a new AppSettingMembersInjector.
 * That injector gets both the app-wide component and the home activity component this factory was
 * built with.
 */
package app.injection;

import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Returns an AppSettingMembersInjector that shares the HomeActivityComponent for AppSettingFragment.
 */
public final class AppSettingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final HomeActivityComponent module;

    public AppSettingFragmentInjectorFactory(AppComponent appComponent,HomeActivityComponent module) {
        this.appComponent = appComponent;
        this.module=module;
    }

    @Override
    public AndroidInjector create(Object appSettingFragment) {
        // A wrong type fails the cast with ClassCastException. A null passes the cast, and then
        // checkNotNull throws NullPointerException. The fragment itself is not handed to the
        // injector.
        Preconditions.checkNotNull((AppSettingFragment) appSettingFragment);
        return new AppSettingMembersInjector(this.appComponent,module);
    }
}
