/*
 * A new view-model factory is created from the held component on every inject call.
 */
package app.injection;

import app.favoritemenu.FavoriteActionMenuDialog;
import dagger.android.AndroidInjector;

/** Injects FavoriteActionMenuDialog: the view-model factory of the app component. */
public final class FavoriteActionMenuDialogMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FavoriteActionMenuDialogMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * A target of any other type throws ClassCastException before the field is set.
     */
    @Override
    public final void inject(Object target) {
        ((FavoriteActionMenuDialog) target).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
