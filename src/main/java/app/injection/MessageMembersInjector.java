/*
 * Injects a message fragment. The navigator comes from the deep-link activity component, and the
 * view model factory, endpoint, API parameter and feature flags configuration come from the app
 * component and its providers. Each injection creates a new debouncer.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.message2.MessageFragment;
import dagger.android.AndroidInjector;

public final class MessageMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final DeepLinkActivityComponent networkModule;

    public MessageMembersInjector(AppComponent component, DeepLinkActivityComponent networkModule) {
        this.component = component;
        this.networkModule = networkModule;
    }

    /**
     * The instance must be a MessageFragment or the first cast throws. Fields are assigned one at
     * a time, so if a provider throws partway, the fields set before it stay set.
     */
    @Override
    public final void inject(Object instance) {
        ((MessageFragment) instance).navigator = networkModule.createActivityComponentFactory();
        ((MessageFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        ((MessageFragment) instance).endpoint = component.endpointProvider.get();
        ((MessageFragment) instance).apiParameter = component.connectivityProvider.get();
        component.networkStatusMonitorProvider.get();
        ((MessageFragment) instance).doubleClickPreventer = new DebouncedBooleanSource();
        ((MessageFragment) instance).featureFlagsConfiguration = component.httpClientProvider.get();
    }
}
