/*
 * Injects a single filter fragment hosted by the home activity. The dispatcher is built by the
 * home activity component, and the view model factory, region preferences and preferences come
 * from the app component.
 */
package app.injection;

import app.search.filter.SingleFilterFragment;
import dagger.android.AndroidInjector;

public final class SingleFilterMembersInjector implements AndroidInjector<SingleFilterFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public SingleFilterMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(SingleFilterFragment singleFilterFragment) {
        // ProductSearchSingleFilterMembersInjector fills the same four fields but takes this
        // navigator from the product search side instead.
        singleFilterFragment.dispatcher = this.module.createPresenterDependencies();
        singleFilterFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        singleFilterFragment.regionPreferences = this.component.endpointProvider.get();
        singleFilterFragment.preferences = this.component.networkStateObserver.get();
    }
}
