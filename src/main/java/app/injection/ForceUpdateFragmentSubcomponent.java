/*
 * Injects a ForceUpdateFragment with a navigator built by its parent activity's component, a view
 * model factory from the app component, and its own debounce source.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.forceupdate.ForceUpdateFragment;
import dagger.android.AndroidInjector;

public final class ForceUpdateFragmentSubcomponent implements AndroidInjector<ForceUpdateFragment> {
  public final AppComponent appComponent;
  public final ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent;

  public ForceUpdateFragmentSubcomponent(AppComponent appComponent, ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent) {
    this.appComponent = appComponent;
    this.forceUpdateActivitySubcomponent = forceUpdateActivitySubcomponent;
  }

  @Override
  public void inject(ForceUpdateFragment instance) {
    // Delegates to the activity component, so the fragment's Navigator is bound to the same
    // ForceUpdateActivity, though it is a separate object.
    instance.navigator = forceUpdateActivitySubcomponent.createActivityDependencies();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    // Each inject call creates its own DebouncedBooleanSource, so no other screen shares this one.
    instance.doubleClickPreventer = new DebouncedBooleanSource();
  }
}
