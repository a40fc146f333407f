/*
 * Creates a CardMemberInjector for a CreditCardMigrationFragment. The injector it returns is built
 * from the app component only.
 */
package app.injection;

import app.webview2.CreditCardMigrationFragment;
import dagger.android.AndroidInjector;

public final class CardSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CardSubcomponentFactory(AppComponent appComponent2, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.appComponent = appComponent2;
    }

    /**
     * The cast and getClass() reject a non-matching or null instance before the injector is built.
     */
    public final AndroidInjector create(Object obj) {
        ((CreditCardMigrationFragment) obj).getClass();
        return new CardMemberInjector(this.appComponent);
    }
}
