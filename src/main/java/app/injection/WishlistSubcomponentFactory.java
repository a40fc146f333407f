/*
 * Supplies WebViewFragment2 injectors. Each create call returns a new MainActivityMembersInjector
 * sharing this factory's app component and main activity module, and that injector sets the
 * module's navigator on the fragment.
 */
package app.injection;

import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public final class WishlistSubcomponentFactory implements AndroidInjector.Factory<WebViewFragment2> {
  public final AppComponent component;

  public final MainActivityComponent module;

  public WishlistSubcomponentFactory(AppComponent component, MainActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<WebViewFragment2> create(WebViewFragment2 instance) {
    // rejects a null instance
    instance.getClass();
    return new MainActivityMembersInjector(component, module);
  }
}
