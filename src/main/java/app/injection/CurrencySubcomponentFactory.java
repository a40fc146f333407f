/*
 * Creates a CurrencySubcomponent from the stored app component for a CardListFragment; the cast
 * and the getClass() call make a wrong type or a null instance fail before anything is built.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class CurrencySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CurrencySubcomponentFactory(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.payment2.CardListFragment) obj).getClass();
        return new CurrencySubcomponent(this.component);
    }
}
