/*
 * Fills a CreditCardMigrationFragment from the app component alone. It sets the view model
 * factory, a new SourceHolder over the file provider's value, and the cookieManager field from
 * productCacheProvider.
 */
package app.injection;

import app.jsbridge.SourceHolder;
import app.webview2.CreditCardMigrationFragment;
import dagger.android.AndroidInjector;

public final class CardMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public CardMemberInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        // Casting first means a wrong type fails before any field is written.
        CreditCardMigrationFragment creditCardMigrationFragment = (CreditCardMigrationFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        creditCardMigrationFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        creditCardMigrationFragment.jsFunctionHelper = new SourceHolder(appComponent2.fileProvider.get());
        creditCardMigrationFragment.cookieManager = appComponent2.productCacheProvider.get();
    }
}
