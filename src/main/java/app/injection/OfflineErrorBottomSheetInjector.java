/*
 * Sets an OfflineErrorBottomSheet's view-model factory from the app component on each inject call.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;

public final class OfflineErrorBottomSheetInjector implements AndroidInjector {
    public final AppComponent component;

    public OfflineErrorBottomSheetInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        OfflineErrorBottomSheet offlineErrorBottomSheet = (OfflineErrorBottomSheet) instance;
        // A new factory is built on every injection through the app component's static helper.
        offlineErrorBottomSheet.viewModelFactory = AppComponent.createViewModelFactory(component);
        AnalyticsTracker2 analyticsManager = component.analyticsManager.get();
    }
}
