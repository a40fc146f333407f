/*
 * Supplies a new FcmServiceInjectorFactory on each get() call, built from the appComponent field
 * of the AppComponent held in Dimension.
 */
package app.injection;

public final class FcmServiceInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent Dimension;

    public FcmServiceInjectorFactoryProvider(AppComponent Dimension) {
        this.Dimension = Dimension;
    }

    @Override
    public final Object get() {
        return new FcmServiceInjectorFactory(this.Dimension.appComponent);
    }
}
