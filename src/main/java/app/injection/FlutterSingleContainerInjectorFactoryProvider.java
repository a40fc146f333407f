package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for FlutterSingleContainerFragment, the fragment of the home
 * tabs: each get() builds a new FlutterSingleContainerInjectorFactory over the app component and
 * the home activity component.
 */
public final class FlutterSingleContainerInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public FlutterSingleContainerInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new FlutterSingleContainerInjectorFactory(component.appComponent, component.self);
    }
}
