/*
 * Each get() returns a new RegistrationSubcomponentFactory built from the card registration
 * subcomponent's appComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class WebPageFragmentFactoryProvider implements Provider<Object> {
    public final CardRegistrationSubcomponent module;

    public WebPageFragmentFactoryProvider(CardRegistrationSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new RegistrationSubcomponentFactory(this.module.appComponent, this.module.selfComponent);
    }
}
