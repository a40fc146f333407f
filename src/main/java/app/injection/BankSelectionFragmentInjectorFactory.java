/*
 * Turns a BankSelectionFragment into a new BankSelectionFragmentMembersInjector backed by the app
 * component alone; create() checks the argument's type and nullness first and returns a new
 * injector per call.
 */
package app.injection;

import bankinput.BankSelectionFragment;
import dagger.android.AndroidInjector;

public final class BankSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BankSelectionFragmentInjectorFactory(AppComponent appComponent, BankRegistrationActivityInjector bankRegistrationActivityInjector) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on null or a wrong type
        ((BankSelectionFragment) obj).getClass();
        return new BankSelectionFragmentMembersInjector(this.component);
    }
}
