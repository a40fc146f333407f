/*
 * For a WebViewFragment that passes the type and null checks, returns a new
 * OrderDetailMembersInjector holding the app component and the NewWebLoginInjector, which later
 * creates the fragment's navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class SearchSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final NewWebLoginInjector newWebLoginInjector;

    public SearchSubcomponentFactory(AppComponent component, NewWebLoginInjector newWebLoginInjector) {
        this.component = component;
        this.newWebLoginInjector = newWebLoginInjector;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.webview.WebViewFragment) obj).getClass();
        return new OrderDetailMembersInjector(this.component, this.newWebLoginInjector);
    }
}
