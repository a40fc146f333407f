/*
 * Turns a web view activity into its injector. The argument is cast, checked for null through
 * getClass, and wrapped with the app component in a new WebViewSubcomponent, which serves as the
 * AndroidInjector.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;

public final class WebViewInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WebViewInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        WebViewActivity webViewActivity = (WebViewActivity) obj;
        webViewActivity.getClass();
        return new WebViewSubcomponent(this.component, webViewActivity);
    }
}
