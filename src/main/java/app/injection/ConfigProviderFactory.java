package app.injection;

/**
 * Paired with AppSettingFragment in HomeActivityComponent. Each get() builds a new
 * AppSettingInjectorFactory.
 */
public final class ConfigProviderFactory implements javax.inject.Provider<Object> {
    public final HomeActivityComponent component;

    public ConfigProviderFactory(final HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AppSettingInjectorFactory(this.component.appComponent, this.component.self);
    }
}
