/*
 * Injects a SearchFragment with a view-model factory from the app component's static builder and a
 * navigator from the home activity component.
 */
package app.injection;

import app.common.RegionPreferences;
import app.search2.SearchFragment;
import dagger.android.AndroidInjector;

public final class SearchFragmentInjector implements AndroidInjector {
    public final HomeActivityComponent module;
    public final AppComponent component;


    public SearchFragmentInjector(AppComponent component,HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(Object instance) {
        SearchFragment searchFragment=(SearchFragment) instance;
        searchFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // A new navigator is created through the home activity component on each injection.
        searchFragment.navigator=module.createNavigator();
        RegionPreferences regionPreferences= component.regionPreferences.get();
    }
}
