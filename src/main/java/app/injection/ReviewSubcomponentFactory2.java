/*
 * For a ConfirmDeactivateDialog that passes the type and null checks, returns a new
 * AddressBookMembersInjector built from the stored app component only.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ReviewSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;

    public ReviewSubcomponentFactory2(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.payment2.ConfirmDeactivateDialog) obj).getClass();
        return new AddressBookMembersInjector(this.component);
    }
}
