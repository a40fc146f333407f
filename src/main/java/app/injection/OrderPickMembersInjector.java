/*
 * Injects the order pick bottom sheet. The view model factory comes from the app component, a new
 * debouncer is made per injection, and the navigator is built by the deep link activity component.
 * The analytics tracker is resolved as well.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import pickup.OrderPickBottomSheet;

public final class OrderPickMembersInjector implements AndroidInjector<OrderPickBottomSheet> {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public OrderPickMembersInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(OrderPickBottomSheet orderPickBottomSheet) {
        orderPickBottomSheet.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // Made per bottom sheet, so debounce state is not shared between instances.
        orderPickBottomSheet.doubleClickPreventer = new DebouncedBooleanSource();
        // Taken from the activity component rather than the app component, so it follows that deep
        // link activity's graph.
        orderPickBottomSheet.navigator = this.module.createActivityComponentFactory();
        // Resolved from its provider; the instance is not kept.
        AnalyticsTracker2 analyticsTracker2 = this.component.analyticsTracker.get();
    }
}
