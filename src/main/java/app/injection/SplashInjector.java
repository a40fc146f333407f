/*
 * Fills a SingleFilterFragment. The dispatcher comes from the DeepLinkActivityComponent; the view
 * model factory and the two preference fields come from the app component.
 */
package app.injection;

import app.search.filter.SingleFilterFragment;
import dagger.android.AndroidInjector;

public final class SplashInjector implements AndroidInjector {
    /**
     * This field holds the AppComponent. The names are swapped relative to the types, so the field
     * named appComponent below holds the DeepLinkActivityComponent.
     */
    public final AppComponent activityComponent;
    public final DeepLinkActivityComponent appComponent;

    public SplashInjector(AppComponent appComponent2, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = appComponent2;
        this.appComponent = deepLinkActivityComponent;
    }

    public final void inject(Object obj) {
        SingleFilterFragment singleFilterFragment = (SingleFilterFragment) obj;
        singleFilterFragment.dispatcher = this.appComponent.createActivityComponentFactory();
        AppComponent appComponent2 = this.activityComponent;
        singleFilterFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        singleFilterFragment.regionPreferences = appComponent2.endpointProvider.get();
        // The preferences field takes the value of the networkStateObserver provider.
        singleFilterFragment.preferences = appComponent2.networkStateObserver.get();
    }
}
