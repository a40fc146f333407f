/*
 * Maps a FavoriteActionMenuDialog to a new FavoriteActionMenuDialogMembersInjector that uses only
 * the app component. create() validates the argument's type and nullness before building it, and
 * makes a new injector on every call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.favoritemenu.FavoriteActionMenuDialog;

public final class FavoriteActionMenuDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FavoriteActionMenuDialogInjectorFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((FavoriteActionMenuDialog) obj).getClass();
        return new FavoriteActionMenuDialogMembersInjector(this.component);
    }
}
