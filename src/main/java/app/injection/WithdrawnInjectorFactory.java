/*
 * Produces WebViewFragment injectors under WebViewSubcomponent; both the AppComponent and that
 * subcomponent go to each new WebViewFragmentInjector.
 */
package app.injection;

import app.webview.WebViewFragment;

import dagger.android.AndroidInjector;

public final class WithdrawnInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final WebViewSubcomponent webViewSubcomponent;

    public WithdrawnInjectorFactory(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
        this.appComponent = appComponent;
        this.webViewSubcomponent = webViewSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((WebViewFragment) builder).getClass();
        // Built per call, and only after the cast and null check on the fragment succeed.
        return new WebViewFragmentInjector(this.appComponent, this.webViewSubcomponent);
    }
}
