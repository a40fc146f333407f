/*
 * Fills a RankingListTabFragment. The navigator comes from the HomeActivityComponent first;
 * analytics, the view model factory and the network status monitor then come from the app
 * component.
 */
package app.injection;

import app.productlist.RankingListTabFragment;
import dagger.android.AndroidInjector;

public final class RankingListTabInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public RankingListTabInjector(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
    }

    public final void inject(Object obj) {
        RankingListTabFragment rankingListTabFragment = (RankingListTabFragment) obj;
        // createPresenterDependencies is called on each injection, so the navigator comes from the
        // hosting activity's component at that time.
        rankingListTabFragment.navigator = this.fragmentComponent.createPresenterDependencies();
        AppComponent appComponent2 = this.appComponent;
        rankingListTabFragment.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        rankingListTabFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        // The networkStatusMonitor field takes the value of the networkStateObserver provider.
        rankingListTabFragment.networkStatusMonitor = appComponent2.networkStateObserver.get();
    }
}
