/*
 * Each get returns a new CatalogueSubcomponentFactory2 built from the PayloadStub's component and
 * module fields; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ContactFactoryProvider implements Provider<Object> {
    public final PayloadStub subcomponent;

    public ContactFactoryProvider(PayloadStub payloadStub) {
        this.subcomponent = payloadStub;
    }

    @Override
    public final Object get() {
        return new CatalogueSubcomponentFactory2(this.subcomponent.component, this.subcomponent.module);
    }
}
