/*
 * Creates a SortFragmentInjector for each SortFragment, built from the app component alone, even
 * though the constructor also receives a home activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.sort.SortFragment;

public final class SortFragmentSubcomponentFactory
    implements AndroidInjector.Factory<SortFragment> {
  public final AppComponent appComponent;

  public SortFragmentSubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<SortFragment> create(SortFragment instance) {
    // getClass throws NullPointerException when the fragment is null, so no injector is returned
    // for it.
    instance.getClass();
    return new SortFragmentInjector(appComponent);
  }
}
