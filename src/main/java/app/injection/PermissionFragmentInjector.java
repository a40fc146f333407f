package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import permission.PermissionFragment;

public final class PermissionFragmentInjector implements AndroidInjector<PermissionFragment> {
  public final AppComponent appComponent;
  public final HomeActivityComponent homeActivityComponent;

  public PermissionFragmentInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
    this.homeActivityComponent = homeActivityComponent;
  }

  /**
   * The navigator comes from the home activity component. The debounce source is new for each
   * injection and not shared with other screens.
   */
  @Override
  public void inject(PermissionFragment instance) {
    instance.navigator = homeActivityComponent.createPresenterDependencies();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.doubleClickPreventer = new DebouncedBooleanSource();
    // Obtained but not stored on the fragment.
    appComponent.getAnalyticsTracker2();
  }
}
