/*
 * Fills a GlobalMenuFragment under the home activity component. The navigator comes from that
 * component's createPresenterDependencies, and the analytics manager and view-model factory come
 * from the app component.
 */
package app.injection;

import android.net.ConnectivityManager;
import app.globalmenu.GlobalMenuFragment;
import app.menu.BaseGlobalMenuFragment;
import dagger.android.AndroidInjector;

public final class GlobalMenuFragmentInjector implements AndroidInjector {

    public final AppComponent component;
    public final HomeActivityComponent dependencies;

    public GlobalMenuFragmentInjector(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        // The instance is cast to GlobalMenuFragment and held as BaseGlobalMenuFragment, the type
        // through which the fields below are assigned.
        BaseGlobalMenuFragment fragment = (GlobalMenuFragment) instance;
        fragment.navigator = dependencies.createPresenterDependencies();
        fragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        ConnectivityManager manager = component.connectivityManagerProvider.get();
    }
}
