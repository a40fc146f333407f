/*
 * Builds the injector for an AccountRegistrationActivity: create casts the instance, rejects null,
 * and returns a new AccountRegistrationSubcomponent that receives the app component and that
 * activity.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class AccountRegistrationSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AccountRegistrationSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity accountRegistrationActivity = (com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity) obj;
        // The cast lets null through, so this getClass() call is what makes a null instance throw
        // NullPointerException.
        accountRegistrationActivity.getClass();
        return new AccountRegistrationSubcomponent(this.component, accountRegistrationActivity);
    }
}
