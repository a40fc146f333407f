/*
 * Answers each request for a cart-added dialog injector with a new CheckoutInjectorFactory, built
 * from the stored app and deep-link activity components.
 */
package app.injection;

import cartadded.CartAddedDialog;
import dagger.android.AndroidInjector;

public final class CartAddedSubcomponentFactory implements AndroidInjector.Factory<CartAddedDialog> {
   public final AppComponent component;
   public final DeepLinkActivityComponent dependencies;

   public CartAddedSubcomponentFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
      this.component = component;
      this.dependencies = dependencies;
   }

   @Override
   public final AndroidInjector<CartAddedDialog> create(CartAddedDialog instance) {
      // Rejects a null dialog with NullPointerException before the injector is built.
      instance.getClass();
      return new CheckoutInjectorFactory(this.component, this.dependencies);
   }
}
