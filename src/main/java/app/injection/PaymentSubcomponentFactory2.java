/*
 * Returns a PaymentMemberInjector for a CardListFragment, built from the app component only.
 */
package app.injection;

import app.payment2.CardListFragment;
import dagger.android.AndroidInjector;

public final class PaymentSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentSubcomponentFactory2(AppComponent appComponent2, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.appComponent = appComponent2;
    }

    /**
     * A wrong type fails at the cast, and null fails at getClass().
     */
    public final AndroidInjector create(Object obj) {
        ((CardListFragment) obj).getClass();
        return new PaymentMemberInjector(this.appComponent);
    }
}
