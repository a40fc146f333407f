/*
 * Factory for MaintenanceModeActivity injectors; unlike the fragment factories, it passes the
 * activity itself to the returned MaintenanceModeInjector.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;

import dagger.android.AndroidInjector;

public final class MaintenanceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MaintenanceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        MaintenanceModeActivity activity = (MaintenanceModeActivity) builder;
        // Throws NullPointerException on a null activity before any injector is built.
        activity.getClass();
        return new MaintenanceModeInjector(this.appComponent, activity);
    }
}
