/*
 * Returns a new MapSubcomponentFactory on each get() call, built from the app component and the
 * homeActivitySubcomponent field of the subcomponent held in ManifestDeclaration.
 */
package app.injection;

public final class SessionStateProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent ManifestDeclaration;

    public SessionStateProvider(HomeActivitySubcomponent component) {
        this.ManifestDeclaration = component;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent component = this.ManifestDeclaration;
        return new MapSubcomponentFactory(component.appComponent, component.homeActivitySubcomponent);
    }
}
