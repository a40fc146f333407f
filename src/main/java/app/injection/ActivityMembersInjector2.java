/*
 * Fills a MaintenanceActivity's presenter from the module and its view-model factory from the app
 * component when inject is called. Both collaborators are fixed at construction and reused for
 * each activity injected.
 */
package app.injection;

import app.maintenance.MaintenanceActivity;
import dagger.android.AndroidInjector;

public final class ActivityMembersInjector2 implements AndroidInjector<MaintenanceActivity> {
  public final AppComponent component;

  public final MaintenanceModeInjector module;

  public ActivityMembersInjector2(AppComponent component, MaintenanceModeInjector module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(MaintenanceActivity instance) {
    injectMembers(instance);
  }

  /**
   * Writes both fields in place and returns the same activity object; the presenter comes from the
   * module, not from the app component.
   */
  private MaintenanceActivity injectMembers(MaintenanceActivity instance) {
    instance.presenter = module.presenter();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    return instance;
  }
}
