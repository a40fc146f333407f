/*
 * Injects a WithdrawErrorDialog by setting only its view-model factory, which the app component
 * creates anew on each inject call.
 */
package app.injection;

import app.payment2.WithdrawErrorDialog;
import dagger.android.AndroidInjector;

public final class WithdrawErrorDialogInjector implements AndroidInjector {

    public final AppComponent component;

    public WithdrawErrorDialogInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((WithdrawErrorDialog) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
