/*
 * Creates the injector for a NewWebLoginActivity: the instance is cast, checked for null and
 * passed with the app component into a new NewWebLoginInjector, which receives that activity.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class NewWebLoginSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NewWebLoginSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity newWebLoginActivity = (com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity) obj;
        newWebLoginActivity.getClass();
        return new NewWebLoginInjector(this.component, newWebLoginActivity);
    }
}
