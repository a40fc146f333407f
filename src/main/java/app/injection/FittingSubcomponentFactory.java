/*
 * For a CreditCardFragment that passes the type and null checks, returns a new
 * FeedbackMembersInjector built from the stored app component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class FittingSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FittingSubcomponentFactory(AppComponent component, HomeActivityComponent homeActivityComponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.payment.credit.CreditCardFragment) obj).getClass();
        return new FeedbackMembersInjector(this.component);
    }
}
