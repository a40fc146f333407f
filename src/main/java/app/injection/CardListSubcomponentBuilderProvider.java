/*
 * Each get() returns a new CardListSubcomponentBuilder, handing it the component field of the held
 * AppComponent rather than the AppComponent itself.
 */
package app.injection;

public final class CardListSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public CardListSubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new CardListSubcomponentBuilder(this.component.component);
    }
}
