/*
 * Supplies WebViewFragment2 injectors. Each create call returns a new WalletMembersInjector
 * carrying this factory's app component and DeepLinkActivityComponent, which are shared by every
 * injector it makes.
 */
package app.injection;

import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public final class WalletSubcomponentFactory implements AndroidInjector.Factory<WebViewFragment2> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public WalletSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<WebViewFragment2> create(WebViewFragment2 instance) {
    // rejects a null instance
    instance.getClass();
    return new WalletMembersInjector(component, module);
  }
}
