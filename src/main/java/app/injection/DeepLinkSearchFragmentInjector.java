/*
 * Sets a SearchFragment's view model factory, built anew from the app component on each call, and
 * its navigator, taken from the deep link activity component.
 */
package app.injection;

import app.search2.SearchFragment;
import dagger.android.AndroidInjector;

public final class DeepLinkSearchFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    /**
     * The deep link activity component; inject calls its createActivityComponentFactory for the
     * navigator on every injection.
     */
    public final DeepLinkActivityComponent networkModule;

    public DeepLinkSearchFragmentInjector(AppComponent component, DeepLinkActivityComponent networkModule) {
        this.component = component;
        this.networkModule = networkModule;
    }

    /**
     * The instance must be a SearchFragment; any other type throws ClassCastException before any
     * field is set.
     */
    @Override
    public final void inject(Object instance) {
        ((SearchFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        ((SearchFragment) instance).navigator = networkModule.createActivityComponentFactory();
        component.networkStatusMonitorProvider.get();
    }
}
