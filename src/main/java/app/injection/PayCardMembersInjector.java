/*
 * Gives a PayCardFragment its view model factory, built from the app component, and its card
 * registration callbacks from the matching provider. An instance that is not a PayCardFragment
 * fails at the cast.
 */
package app.injection;

import dagger.android.AndroidInjector;
import paycard.PayCardFragment;

public final class PayCardMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PayCardMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        component.paymentDataManagerProvider.get();
        ((PayCardFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        ((PayCardFragment) instance).cardRegistrationCallbacks =
                component.cardRegistrationCallbacksProvider.get();
    }
}
