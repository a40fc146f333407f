package app.injection;

import app.navigation.Navigator;
import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * The injector factory of the web page that Navigator.openWebView pushes on the stack of the screen
 * that hosts it (web.WebLoginBrowserFragment): WebViewFragment2's fields, with the navigator of that
 * screen's activity component.
 */
public final class WebPageInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;
    public final Provider<Navigator> navigatorProvider;

    public WebPageInjectorFactoryProvider(AppComponent appComponent, Provider<Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return (AndroidInjector.Factory<WebViewFragment2>) instance ->
                new WebViewFragmentMembersInjector(appComponent, navigatorProvider);
    }
}
