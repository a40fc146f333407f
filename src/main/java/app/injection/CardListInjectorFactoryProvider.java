/*
 * Each get returns a new PaymentSubcomponentFactory2, built from the card-list activity
 * subcomponent's app component and its self reference.
 */
package app.injection;

public final class CardListInjectorFactoryProvider implements javax.inject.Provider<Object> {

    public final CardListActivitySubcomponent factory;

    public CardListInjectorFactoryProvider(CardListActivitySubcomponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new PaymentSubcomponentFactory2(factory.appComponent, factory.self);
    }
}
