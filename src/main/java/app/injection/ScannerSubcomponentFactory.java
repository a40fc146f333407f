/*
 * Creates ScannerFragment injectors. Each create call returns a new ScannerMembersInjector built
 * from the stored app component, the only value this factory keeps from its constructor.
 */
package app.injection;

import app.scanner.ScannerFragment;
import dagger.android.AndroidInjector;

public final class ScannerSubcomponentFactory implements AndroidInjector.Factory<ScannerFragment> {
  public final AppComponent component;

  public ScannerSubcomponentFactory(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ScannerFragment> create(ScannerFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new ScannerMembersInjector(component);
  }
}
