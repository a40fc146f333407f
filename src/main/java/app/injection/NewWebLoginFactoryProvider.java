/*
 * Each get returns a new CatalogueSubcomponentFactory from the NewWebLoginInjector's component and
 * self reference.
 */
package app.injection;

public final class NewWebLoginFactoryProvider implements javax.inject.Provider<Object> {

    public final NewWebLoginInjector factory;

    public NewWebLoginFactoryProvider(NewWebLoginInjector factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new CatalogueSubcomponentFactory(factory.component, factory.self);
    }
}
