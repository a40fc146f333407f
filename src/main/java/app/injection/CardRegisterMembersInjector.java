/*
 * Injects the card registration sheet by setting only its view-model factory, which is created
 * from the app component on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment2.CardRegisterSheet;

public final class CardRegisterMembersInjector implements AndroidInjector<CardRegisterSheet> {
   public final AppComponent component;

   public CardRegisterMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(CardRegisterSheet instance) {
      instance.viewModelFactory = AppComponent.createViewModelFactory(this.component);
   }
}
