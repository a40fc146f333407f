/*
 * Each get() builds a new CardListFragmentInjectorFactory from the held HomeActivityComponent's
 * appComponent and self fields, so fragment factories are never cached here.
 */
package app.injection;

public final class CardListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public CardListFragmentFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        HomeActivityComponent component = this.fragmentComponent;
        return new CardListFragmentInjectorFactory(component.appComponent, component.self);
    }
}
