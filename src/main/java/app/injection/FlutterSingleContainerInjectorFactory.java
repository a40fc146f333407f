/*
 * Maps a FlutterSingleContainerFragment to a new Flutter3SingleContainerFragmentInjector. The
 * injector holds the app component and the home activity component that this factory received at
 * construction.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class FlutterSingleContainerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public FlutterSingleContainerInjectorFactory(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null instance fails here with NullPointerException and a wrong type with
        // ClassCastException, so neither case ever gets an injector.
        Objects.requireNonNull((FlutterSingleContainerFragment) instance);
        return new Flutter3SingleContainerFragmentInjector(component, activityModule);
    }
}
