/*
 * Fills a NotificationUseCase with a new debouncer, dependencies built by the web view
 * subcomponent, a view model factory made from the app component, and an HTTP client from its
 * provider.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.order.status2.NotificationUseCase;
import dagger.android.AndroidInjector;

public final class NotificationMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final WebViewSubcomponent thirdModule;

    public NotificationMembersInjector(AppComponent component, WebViewSubcomponent thirdModule) {
        this.component = component;
        this.thirdModule = thirdModule;
    }

    /**
     * Each injection creates a new debouncer and calls buildDependencies again, so injecting the
     * same object twice replaces both fields.
     */
    @Override
    public final void inject(Object instance) {
        ((NotificationUseCase) instance).doubleClickPreventer = new DebouncedBooleanSource();
        ((NotificationUseCase) instance).dependencies = thirdModule.buildDependencies();
        ((NotificationUseCase) instance).viewModelFactory =
                AppComponent.createViewModelFactory(component);
        ((NotificationUseCase) instance).httpClient = component.httpClientProvider.get();
        component.analyticsTrackerProvider.get();
    }
}
