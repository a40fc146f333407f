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
    this.navigatorProvider = homeActivityComponent::createPresenterDependencies;
  }

  /** The navigator of the hosting activity. */
  public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

  /** The same fields for the dialog in another activity, with that activity's navigator. */
  public PermissionFragmentInjector(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
    this.appComponent = appComponent;
    this.homeActivityComponent = null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The navigator comes from the hosting activity's component. The debounce source is new for each
   * injection and not shared with other screens.
   */
  @Override
  public void inject(PermissionFragment instance) {
    instance.navigator = navigatorProvider.get();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.doubleClickPreventer = new DebouncedBooleanSource();
    // Obtained but not stored on the fragment.
    appComponent.getAnalyticsTracker2();
  }
}
