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
    }

    public final void inject(Object obj) {
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) obj;
        // Each injection gets a new DebouncedBooleanSource, so its state is not shared between
        // fragment instances.
        orderStatusFragment.debouncedBooleanSource = new DebouncedBooleanSource();
        // The navigator dependencies come from the home activity component rather than the app
        // component.
        orderStatusFragment.navigator = this.fragmentComponent.createPresenterDependencies();
        AppComponent appComponent2 = this.appComponent;
        orderStatusFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        orderStatusFragment.httpClientProvider = appComponent2.httpClientProvider.get();
        AnalyticsTracker2 analyticsTracker2 = appComponent2.firebaseAnalyticsManager.get();
    }
}
