/*
 * Supplies a new CvvErrorDialogInjectorFactory on each get. It wires the factory to the app
 * component and the self reference, both read from the card registration subcomponent held here.
 */
package app.injection;

import javax.inject.Provider;

public final class CvvErrorDialogInjectorFactoryProvider implements Provider<Object> {
    public final CardRegistrationSubcomponent holder;

    public CvvErrorDialogInjectorFactoryProvider(CardRegistrationSubcomponent cardRegistrationSubcomponent) {
        this.holder = cardRegistrationSubcomponent;
    }

    @Override // Provider
    public Object get() {
        CardRegistrationSubcomponent cardRegistrationSubcomponent = this.holder;
        return new CvvErrorDialogInjectorFactory(cardRegistrationSubcomponent.appComponent, cardRegistrationSubcomponent.selfComponent);
    }
}
