/*
 * Turns a WebLoginFragment into its member injector. Each create call returns a new
 * BaseActivityMembersInjector sharing this factory's app component and activity module, and the
 * fragment itself is not stored.
 */
package app.injection;

import app.webview.WebLoginFragment;
import dagger.android.AndroidInjector;

public final class CatalogueSubcomponentFactory implements AndroidInjector.Factory<WebLoginFragment> {
  public final AppComponent component;

  public final BaseActivityComponent module;

  public CatalogueSubcomponentFactory(AppComponent component, BaseActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<WebLoginFragment> create(WebLoginFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new BaseActivityMembersInjector(component, module);
  }
}
