/*
 * Checks that the instance is an OfflineErrorBottomSheet and returns a new injector. The injector
 * is built from the app component alone, so every sheet gets its own injector.
 */
package app.injection;

import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class OfflineErrorBottomSheetInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OfflineErrorBottomSheetInjectorFactory(AppComponent appComponent,NetworkModule module) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object offlineErrorBottomSheet) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // in checkNotNull.
        Preconditions.checkNotNull((OfflineErrorBottomSheet) offlineErrorBottomSheet);
        return new OfflineErrorBottomSheetInjector(this.appComponent);
    }
}
