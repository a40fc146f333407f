/*
 * Each get() builds a new ReviewSubcomponentFactory2 from the held CardListActivitySubcomponent's
 * appComponent and self fields, so every lookup yields a separate factory instance.
 */
package app.injection;

public final class ReviewSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListActivitySubcomponent activityComponent;

    public ReviewSubcomponentFactoryProvider(CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.activityComponent = cardListActivitySubcomponent;
    }

    @Override
    public final Object get() {
        CardListActivitySubcomponent subcomponent = this.activityComponent;
        return new ReviewSubcomponentFactory2(subcomponent.appComponent, subcomponent.self);
    }
}
