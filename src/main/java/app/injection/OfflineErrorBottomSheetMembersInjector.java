/*
 * Injects an OfflineErrorBottomSheet by casting the argument, which throws ClassCastException for
 * any other type, and then setting its viewModelFactory from AppComponent.createViewModelFactory
 * on the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.storeselect.OfflineErrorBottomSheet;

public final class OfflineErrorBottomSheetMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public OfflineErrorBottomSheetMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        OfflineErrorBottomSheet offlineErrorBottomSheet = (OfflineErrorBottomSheet) obj;
        offlineErrorBottomSheet.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        this.component.firebaseAnalyticsManager.get();
    }
}
