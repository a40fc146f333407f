/*
 * Supplies a card registration sheet injector that carries only the app component, so each sheet
 * gets its view-model factory from that component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment2.CardRegisterSheet;

public final class CardRegisterSubcomponentFactory implements AndroidInjector.Factory<CardRegisterSheet> {
   public final AppComponent component;

   public CardRegisterSubcomponentFactory(AppComponent component, CardListActivitySubcomponent paymentSubcomponent) {
      this.component = component;
   }

   @Override
   public final AndroidInjector<CardRegisterSheet> create(CardRegisterSheet instance) {
      // Throws NullPointerException if the sheet is null.
      instance.getClass();
      return new CardRegisterMembersInjector(this.component);
   }
}
