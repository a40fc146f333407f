/*
 * Returns a WebLoginInjector for an AccountLogoutFragment. The injector uses the app component
 * only.
 */
package app.injection;

import app.account2.AccountLogoutFragment;
import dagger.android.AndroidInjector;

public final class NewWebLoginSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public NewWebLoginSubcomponentFactory2(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent2;
    }

    /**
     * Other types fail at the cast and null fails at getClass().
     */
    public final AndroidInjector create(Object obj) {
        ((AccountLogoutFragment) obj).getClass();
        return new WebLoginInjector(this.appComponent);
    }
}
