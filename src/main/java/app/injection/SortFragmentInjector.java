/*
 * Injects a SortFragment with its only dependency, a view model factory built from the app
 * component through the static AppComponent helper each time inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.sort.SortFragment;

public final class SortFragmentInjector implements AndroidInjector<SortFragment> {
  public final AppComponent appComponent;

  public SortFragmentInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(SortFragment instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
  }
}
