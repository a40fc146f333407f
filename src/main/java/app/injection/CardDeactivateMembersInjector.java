/*
 * Injects the card deactivation fragment, which has one assigned field: its view-model factory,
 * built from the app component on each inject call.
 */
package app.injection;

import app.payment.credit.CardRegistrationCallbacks;
import dagger.android.AndroidInjector;
import app.payment2.CardDeactivateFragment;

public final class CardDeactivateMembersInjector implements AndroidInjector<CardDeactivateFragment> {
   public final AppComponent component;

   public CardDeactivateMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(CardDeactivateFragment instance) {
      AppComponent appComponent = this.component;
      // The provider is resolved, but its value is not injected.
      CardRegistrationCallbacks registrationCallbacks = appComponent.cardRegistrationCallbacks.get();
      // Throws NullPointerException when instance is null, before the view-model factory is built
      // or assigned.
      instance.getClass();
      instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
   }
}
