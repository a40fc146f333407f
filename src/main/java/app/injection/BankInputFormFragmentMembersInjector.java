package app.injection;

import bankinput.BankInputFormFragment;
import dagger.android.AndroidInjector;

/** Sets the bank account form's view model factory and payment data manager from the app component. */
public final class BankInputFormFragmentMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public BankInputFormFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        BankInputFormFragment fragment = (BankInputFormFragment) instance;
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        fragment.paymentDataManager = component.paymentDataManagerProvider.get();
    }
}
