package app.injection;

/**
 * Paired with AppSettingFragment in HomeActivityComponent. Each get() builds a new
 * AppSettingFragmentInjectorFactory.
 */
public final class ConfigProviderFactory implements javax.inject.Provider<Object> {
    public final HomeActivityComponent component;

    public ConfigProviderFactory(final HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AppSettingFragmentInjectorFactory(this.component.appComponent, this.component.self);
    }
}
