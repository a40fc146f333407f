/*
 * Sets the view model factory on a FavoriteActionMenuDialog, built from the app component. The
 * cast throws ClassCastException for any other type.
 */
package app.injection;

import app.favoritemenu.FavoriteActionMenuDialog;
import dagger.android.AndroidInjector;

public final class OptOutInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public OptOutInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        ((FavoriteActionMenuDialog) obj).viewModelFactory = AppComponent.createViewModelFactory(this.appComponent);
    }
}
