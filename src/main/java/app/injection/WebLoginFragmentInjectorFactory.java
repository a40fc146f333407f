/*
 * Checks that the instance is a WebLoginFragment and returns a new WebLoginFragmentInjector. That
 * injector carries the app component and the web view subcomponent held here.
 */
package app.injection;

import app.webview.WebLoginFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class WebLoginFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final WebViewSubcomponent module;


    public WebLoginFragmentInjectorFactory(AppComponent component, WebViewSubcomponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public dagger.android.AndroidInjector create(Object webLoginFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The
        // fragment is not passed on.
        Preconditions.checkNotNull((WebLoginFragment) webLoginFragment);
        return new WebLoginFragmentInjector(this.component,module);
    }
}
