/*
 * Injects a StoreDetailFragment in the home activity. The navigator comes from the home activity
 * subcomponent; analytics, the view model factory and preferences come from the app component, and
 * a new ScreenTracker is made here.
 */
package app.injection;

import common.AppConfiguration;
import common.ScreenTracker;
import dagger.android.AndroidInjector;
import store.StoreDetailFragment;

public final class HomeStoreDetailFragmentInjector implements AndroidInjector {
    public final HomeActivitySubcomponent component;
    public final AppComponent appComponent;

    public HomeStoreDetailFragmentInjector(AppComponent appComponent, HomeActivitySubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        StoreDetailFragment fragment = (StoreDetailFragment) obj;
        // The navigator comes from the home activity subcomponent, so it is bound to whatever that
        // subcomponent's navigator() builds.
        fragment.navigator = this.component.navigator();
        AppComponent app = this.appComponent;
        fragment.analytics = app.analyticsProvider.get();
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        AppConfiguration configuration = app.configurationProvider.get();
        fragment.preferences = app.preferencesProvider.get();
        // ScreenTracker is constructed directly, so every injection gets a separate tracker.
        fragment.screenTracker = new ScreenTracker();
    }
}
