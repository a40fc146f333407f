/*
 * Provider that hands out a new TaskSubcomponentFactory on every get, bound to the
 * HomeActivityComponent's app component and its self reference.
 */
package app.injection;

public final class DataProviderFactory implements javax.inject.Provider<Object> {
    public final HomeActivityComponent component;

    public DataProviderFactory(final HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TaskSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
