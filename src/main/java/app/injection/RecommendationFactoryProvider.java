/*
 * Each get returns a new RecommendationFactory built from the account registration subcomponent's
 * app component and self reference, so no instance is shared between callers.
 */
package app.injection;

import javax.inject.Provider;

public final class RecommendationFactoryProvider implements Provider<Object> {
    public final AccountRegistrationSubcomponent subcomponent;

    public RecommendationFactoryProvider(AccountRegistrationSubcomponent accountRegistrationSubcomponent) {
        this.subcomponent = accountRegistrationSubcomponent;
    }

    @Override
    public final Object get() {
        return new RecommendationFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
