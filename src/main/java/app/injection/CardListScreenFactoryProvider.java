/*
 * Each get returns a new CardListScreenInjectorFactory, built from the card-list activity
 * subcomponent's app component and its self reference.
 */
package app.injection;

public final class CardListScreenFactoryProvider implements javax.inject.Provider<Object> {

    public final CardListActivitySubcomponent factory;

    public CardListScreenFactoryProvider(CardListActivitySubcomponent factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new CardListScreenInjectorFactory(factory.appComponent, factory.self);
    }
}
