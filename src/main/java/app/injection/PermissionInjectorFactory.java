/*
 * Maps a PermissionFragment to a new PermissionFragmentInjector that holds both the app component
 * and the home activity component from this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import permission.PermissionFragment;

public final class PermissionInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public PermissionInjectorFactory(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast rejects any other type and requireNonNull rejects null, so create never returns
        // an injector for either case.
        Objects.requireNonNull((PermissionFragment) instance);
        return new PermissionFragmentInjector(component, activityModule);
    }
}
