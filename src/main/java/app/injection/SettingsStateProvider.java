/*
 * Returns a new SettingsScreenInjectorFactory on each get() call, built from the app component and
 * the homeActivitySubcomponent field of the subcomponent held in ManifestDeclaration.
 */
package app.injection;

public final class SettingsStateProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent ManifestDeclaration;

    public SettingsStateProvider(HomeActivitySubcomponent component) {
        this.ManifestDeclaration = component;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent component = this.ManifestDeclaration;
        return new SettingsScreenInjectorFactory(component.appComponent, component.homeActivitySubcomponent);
    }
}
