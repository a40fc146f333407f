/*
 * Returns an OfflineErrorBottomSheetInjector for an OfflineErrorBottomSheet, built from the app
 * component only.
 */
package app.injection;

import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;

public final class CatalogueSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CatalogueSubcomponentFactory2(AppComponent appComponent2, WebViewSubcomponent webViewSubcomponent) {
        this.appComponent = appComponent2;
    }

    /**
     * The cast and the getClass() call reject a null value or any other type.
     */
    public final AndroidInjector create(Object obj) {
        ((OfflineErrorBottomSheet) obj).getClass();
        return new OfflineErrorBottomSheetInjector(this.appComponent);
    }
}
