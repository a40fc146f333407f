/*
 * Creates StoreMapFragment injectors. Each create call returns a new MapMembersInjector built from
 * the stored app component, the only value this factory keeps.
 */
package app.injection;

import app.map.StoreMapFragment;
import dagger.android.AndroidInjector;

public final class MapSubcomponentFactory implements AndroidInjector.Factory<StoreMapFragment> {
  public final AppComponent component;

  public MapSubcomponentFactory(AppComponent component, HomeActivityComponent homeActivityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<StoreMapFragment> create(StoreMapFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new MapMembersInjector(component);
  }
}
