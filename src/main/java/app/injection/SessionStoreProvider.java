/*
 * Each get() returns a new SessionStoreFactory over the held AppComponent's component field.
 */
package app.injection;

public final class SessionStoreProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SessionStoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new SessionStoreFactory(this.component.component);
    }
}
