/*
 * Gives an OfflineErrorBottomSheet its view model factory. AppComponent.createViewModelFactory
 * builds it from the app component passed to the constructor.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;

public final class OfflineErrorBottomSheetInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OfflineErrorBottomSheetInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other object before any field is written.
        OfflineErrorBottomSheet offlineErrorBottomSheet = (OfflineErrorBottomSheet) obj;
        AppComponent appComponent2 = this.appComponent;
        offlineErrorBottomSheet.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        AnalyticsTracker2 analyticsTracker2 = appComponent2.firebaseAnalyticsManager.get();
    }
}
