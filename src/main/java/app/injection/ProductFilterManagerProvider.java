/*
 * Returns a new ProductFilterManager on each get() call, built from the app component and the
 * cardListActivitySubcomponent field of the card list subcomponent held in BuildConfig.
 */
package app.injection;

public final class ProductFilterManagerProvider implements javax.inject.Provider<Object> {
    public final CardListActivitySubcomponent BuildConfig;

    public ProductFilterManagerProvider(CardListActivitySubcomponent component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        CardListActivitySubcomponent component = this.BuildConfig;
        return new ProductFilterManager(component.appComponent, component.cardListActivitySubcomponent);
    }
}
