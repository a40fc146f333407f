/*
 * Fills an OrderStatusFragment and offers two ways to supply its navigator. It can come from a
 * HomeActivityComponent, or from any navigator provider when a different activity hosts the
 * screen. The stored provider is read on each inject call, and every other member comes from the
 * app component.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.config.DebouncedBooleanSource;
import app.order.status2.OrderStatusFragment;
import dagger.android.AndroidInjector;

public final class HomeInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public HomeInjector(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
        // The method reference defers createPresenterDependencies until each inject call, so every
        // injection asks the component anew.
        this.navigatorProvider = homeActivityComponent::createPresenterDependencies;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public HomeInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = component;
        // inject reads only navigatorProvider and appComponent, so a null fragmentComponent does
        // not affect it.
        this.fragmentComponent = null;
        this.navigatorProvider = navigatorProvider;
    }

    public final void inject(Object obj) {
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) obj;
        // A new DebouncedBooleanSource is made for each fragment, so no two injected fragments
        // share one.
        orderStatusFragment.debouncedBooleanSource = new DebouncedBooleanSource();
        // The navigator comes from the hosting activity's component rather than the app component.
        orderStatusFragment.navigator = this.navigatorProvider.get();
        AppComponent appComponent2 = this.appComponent;
        orderStatusFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        orderStatusFragment.httpClientProvider = appComponent2.httpClientProvider.get();
        AnalyticsTracker2 analyticsTracker2 = appComponent2.firebaseAnalyticsManager.get();
    }
}
