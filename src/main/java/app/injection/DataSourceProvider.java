/*
 * Each get() builds and returns a new CurrencySubcomponentFactory from the held
 * CardListActivitySubcomponent's appComponent and self fields; nothing is cached between calls.
 */
package app.injection;

public final class DataSourceProvider implements javax.inject.Provider<Object> {
    public final CardListActivitySubcomponent provider;

    public DataSourceProvider(CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.provider = cardListActivitySubcomponent;
    }

    @Override
    public final Object get() {
        CardListActivitySubcomponent subcomponent = this.provider;
        return new CurrencySubcomponentFactory(subcomponent.appComponent, subcomponent.self);
    }
}
