/*
 * Each get returns a new TokenFactory built from the card list activity subcomponent's app
 * component and self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class TokenFactoryProvider implements Provider<Object> {
    public final CardListActivitySubcomponent subcomponent;

    public TokenFactoryProvider(CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.subcomponent = cardListActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new TokenFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
