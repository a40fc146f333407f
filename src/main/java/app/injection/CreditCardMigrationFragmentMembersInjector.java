/*
 * Fills in a CreditCardMigrationFragment's dependencies from the app component: the factory from
 * AppComponent.createViewModelFactory, a JsFunctionHelper wrapping the Gson from gsonProvider, and
 * the cookie manager from cookieWriterProvider.
 */
package app.injection;

import app.webview2.CreditCardMigrationFragment;
import dagger.android.AndroidInjector;
import app.webview2.model.JsFunctionHelper;

public final class CreditCardMigrationFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public CreditCardMigrationFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        CreditCardMigrationFragment creditCardMigrationFragment = (CreditCardMigrationFragment) obj;
        creditCardMigrationFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // A new helper is built for each injected fragment; only the Gson inside it comes from the
        // provider.
        creditCardMigrationFragment.jsFunctionHelper = new JsFunctionHelper(this.component.gsonProvider.get());
        creditCardMigrationFragment.cookieManager = this.component.cookieWriterProvider.get();
    }
}
