/*
 * Each get() returns a new lambda factory that ignores the instance it receives and builds a
 * CreditCardMigrationFragmentMembersInjector over the home activity component's app component.
 */
package app.injection;

/** HomeActivityComponent's provider for CreditCardMigrationFragment: each get() builds a new injector factory. */
public final class Everything implements javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public Everything(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public dagger.android.AndroidInjector.Factory<?> get() {
        return (dagger.android.AndroidInjector.Factory<app.webview2.CreditCardMigrationFragment>) instance -> new CreditCardMigrationFragmentMembersInjector(component.appComponent);
    }
}
