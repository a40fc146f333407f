/*
 * Also handles WebLoginFragment, but builds a WebViewLoginFragmentMembersInjector from the
 * WebViewSubcomponent held as pjComponent; which factory a fragment gets depends on the dispatcher
 * map it is looked up in. create() rejects null or other types first.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebLoginFragment;

public final class WebViewLoginFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final WebViewSubcomponent pjComponent;

    public WebViewLoginFragmentInjectorFactory(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
        this.component = appComponent;
        this.pjComponent = webViewSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((WebLoginFragment) obj).getClass();
        return new WebViewLoginFragmentMembersInjector(this.component, this.pjComponent);
    }
}
