/*
 * Injects a PermissionFragment under the deep-link activity. The navigator comes from the activity
 * component, the view-model factory comes from the app component, and a new debounce source is
 * created for each injection.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import permission.PermissionFragment;

public final class PromoSubcomponent implements AndroidInjector {

    public final AppComponent component;
    public final DeepLinkActivityComponent dependencies;

    public PromoSubcomponent(AppComponent component, DeepLinkActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        PermissionFragment fragment = (PermissionFragment) instance;
        fragment.navigator = dependencies.createActivityComponentFactory();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // A fresh DebouncedBooleanSource on each inject call, so two injected fragments never
        // share one.
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
        AnalyticsTracker2 tracker = component.firebaseAnalyticsManager.get();
    }
}
