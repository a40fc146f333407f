package app.injection;

import app.cardregistration.CardRegistrationFragment;
import dagger.android.AndroidInjector;

/** Sets the card registration's view model factory and payment data manager from the app component. */
public final class CardRegistrationFragmentMembersInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public CardRegistrationFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        CardRegistrationFragment fragment = (CardRegistrationFragment) instance;
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        fragment.paymentDataManager = component.paymentDataManagerProvider.get();
    }
}
