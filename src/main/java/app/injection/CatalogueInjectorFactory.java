/*
 * Builds the member injector for AccountLogoutFragment from the AppComponent alone; each create
 * call yields a new AccountLogoutMembersInjector.
 */
package app.injection;

import app.account2.AccountLogoutFragment;

import dagger.android.AndroidInjector;

public final class CatalogueInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CatalogueInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((AccountLogoutFragment) builder).getClass();
        // Reached only after the cast and getClass reject other types and null.
        return new AccountLogoutMembersInjector(this.appComponent);
    }
}
