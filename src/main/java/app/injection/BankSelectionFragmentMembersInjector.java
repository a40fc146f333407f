package app.injection;

import bankinput.BankSelectionFragment;
import dagger.android.AndroidInjector;

/** Sets the bank list's view model factory from the app component. */
public final class BankSelectionFragmentMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public BankSelectionFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ((BankSelectionFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
