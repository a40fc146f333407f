package app.injection;

import content.ContentInjectorFactory;
import dagger.android.AndroidInjector;
import paycard.PaycardFragment;

/**
 * Hands out a new ContentInjectorFactory for each paycard fragment. That factory is built with no
 * arguments, so nothing from either component reaches it.
 */
public final class PaycardSubcomponentFactory implements AndroidInjector.Factory<PaycardFragment> {
   public PaycardSubcomponentFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
   }

   @Override
   public final AndroidInjector<PaycardFragment> create(PaycardFragment instance) {
      // Throws NullPointerException for a null fragment.
      instance.getClass();
      return new ContentInjectorFactory();
   }
}
