/*
 * Supplies the injector for WebViewDetailFragment. Each create call returns a new
 * NotificationMembersInjector sharing this factory's app component and home activity component, so
 * every injector made here sees the same two objects.
 */
package app.injection;

import app.web.WebViewDetailFragment;
import dagger.android.AndroidInjector;

public final class NotificationSubcomponentFactory implements AndroidInjector.Factory<WebViewDetailFragment> {
  public final AppComponent component;

  public final HomeActivityComponent module;

  public NotificationSubcomponentFactory(AppComponent component, HomeActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<WebViewDetailFragment> create(WebViewDetailFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new NotificationMembersInjector(component, module);
  }
}
