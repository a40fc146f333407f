/*
 * Builds the member injector for WebViewFragment2 from the app component and the web-view module.
 * Each create call returns a fresh SortMembersInjector bound to the same two objects, and the
 * fragment passed in is not stored.
 */
package app.injection;

import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public final class AccountSubcomponentFactory implements AndroidInjector.Factory<WebViewFragment2> {
  public final AppComponent component;

  public final WebViewSubcomponentModule module;

  public AccountSubcomponentFactory(AppComponent component, WebViewSubcomponentModule module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<WebViewFragment2> create(WebViewFragment2 instance) {
    // rejects a null instance
    instance.getClass();
    return new SortMembersInjector(component, module);
  }
}
