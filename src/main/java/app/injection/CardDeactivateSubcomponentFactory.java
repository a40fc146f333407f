/*
 * Creates a new card deactivation injector for each request, bound to the app component given at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment2.CardDeactivateFragment;

public final class CardDeactivateSubcomponentFactory implements AndroidInjector.Factory<CardDeactivateFragment> {
   public final AppComponent component;

   public CardDeactivateSubcomponentFactory(AppComponent component, CardListActivitySubcomponent paymentSubcomponent) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<CardDeactivateFragment> create(CardDeactivateFragment instance) {
      // A null fragment ends here with NullPointerException; otherwise only the stored app
      // component reaches the new injector.
      instance.getClass();
      return new CardDeactivateMembersInjector(this.component);
   }
}
