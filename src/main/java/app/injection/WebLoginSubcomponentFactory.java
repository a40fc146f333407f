/*
 * Answers each request for a web login fragment injector with a new OrderInjectorMembers, built
 * from the stored app and deep-link activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebLoginFragment;

public final class WebLoginSubcomponentFactory implements AndroidInjector.Factory<WebLoginFragment> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public WebLoginSubcomponentFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<WebLoginFragment> create(WebLoginFragment instance) {
      // Throws NullPointerException if the fragment is null; beyond that check, the fragment is
      // not used in creating the injector.
      instance.getClass();
      return new OrderInjectorMembers(this.component, this.dependencies);
   }
}
