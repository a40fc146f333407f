package app.injection;

import dagger.android.AndroidInjector;
import store.StoreListFragment;

/**
 * Fills StoreListFragment (the store list of a product) from the app component: the view model
 * factory that gives its StoreListViewModel over the store list use case.
 */
public final class HomeStoreListFragmentInjector implements AndroidInjector<StoreListFragment> {
    public final AppComponent appComponent;

    public HomeStoreListFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(StoreListFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
