/*
 * Creates a WebViewWebFragmentInjector for each WebFragment, carrying both the app component and
 * the web view subcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import web.WebFragment;

public final class WebViewWebFragmentInjectorFactory implements AndroidInjector.Factory {
    public final WebViewSubcomponent component;
    public final AppComponent appComponent;

    public WebViewWebFragmentInjectorFactory(AppComponent appComponent, WebViewSubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((WebFragment) obj).getClass();
        // The cast and getClass() before this line reject a non-WebFragment with
        // ClassCastException and null with NullPointerException.
        return new WebViewWebFragmentInjector(this.appComponent, this.component);
    }
}
