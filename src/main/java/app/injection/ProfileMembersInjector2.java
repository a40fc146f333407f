/*
 * Injects a RankingListTabFragment with a navigator from the deep-link activity component, and
 * with its analytics manager, view-model factory and network state observer from the app
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ProfileMembersInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public ProfileMembersInjector2(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        app.productlist.RankingListTabFragment rankingListTabFragment = (app.productlist.RankingListTabFragment) obj;
        // The navigator is requested from the activity component first, so a null module throws
        // NullPointerException before any other field is set.
        rankingListTabFragment.navigator = this.module.createActivityComponentFactory();
        AppComponent appComponent = this.component;
        rankingListTabFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        rankingListTabFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        rankingListTabFragment.networkStateObserver = appComponent.networkStateObserver.get();
    }
}
