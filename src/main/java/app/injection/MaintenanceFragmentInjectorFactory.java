package app.injection;

import app.ui.maintenance.MaintenanceModeFragment;
import dagger.android.AndroidInjector;

/**
 * Builds the injector of MaintenanceModeFragment inside MaintenanceModeActivity: the fragment gets
 * a navigator over that activity and the app's view-model factory.
 */
public final class MaintenanceFragmentInjectorFactory implements AndroidInjector.Factory<MaintenanceModeFragment> {
    public final AppComponent component;
    public final MaintenanceModeInjector activityInjector;

    public MaintenanceFragmentInjectorFactory(AppComponent component, MaintenanceModeInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }

    @Override
    public AndroidInjector<MaintenanceModeFragment> create(MaintenanceModeFragment instance) {
        instance.getClass();
        return fragment -> {
            fragment.navigator = activityInjector.presenter();
            fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        };
    }
}
