/*
 * Injects a WebFragment hosted in the web view activity. The navigator comes from the web view
 * subcomponent, six further fields come from the app component, and a new ScreenTracker is made
 * here.
 */
package app.injection;

import common.ScreenTracker;
import dagger.android.AndroidInjector;
import web.WebFragment;

public final class WebViewWebFragmentInjector implements AndroidInjector {
    public final WebViewSubcomponent component;
    public final AppComponent appComponent;

    public WebViewWebFragmentInjector(AppComponent appComponent, WebViewSubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        WebFragment fragment = (WebFragment) obj;
        // The navigator is the only field taken from the web view subcomponent, which ties it to
        // that activity rather than to the app.
        fragment.navigator = this.component.navigator();
        AppComponent app = this.appComponent;
        fragment.analytics = app.analyticsProvider.get();
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        fragment.remoteConfig = app.remoteConfigProvider.get();
        fragment.favoriteRepository = app.favoriteRepositoryProvider.get();
        fragment.preferences = app.preferencesProvider.get();
        // A new ScreenTracker is made for each injection rather than provided by a component.
        fragment.screenTracker = new ScreenTracker();
        fragment.configuration = app.configurationProvider.get();
    }
}
