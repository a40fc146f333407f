package app.injection;

import app.config.DebouncedBooleanSource;
import app.productlist.ProductRankingListFragment;
import dagger.android.AndroidInjector;

/**
 * Fills a ProductRankingListFragment (one gender's sales ranking): the navigator of the home
 * activity component, the app's view model factory and a click debouncer of its own.
 */
public final class ProductRankingListFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final HomeActivityComponent module;

    public ProductRankingListFragmentInjector(AppComponent appComponent, HomeActivityComponent module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(Object instance) {
        ProductRankingListFragment fragment = (ProductRankingListFragment) instance;
        fragment.navigator = module.createPresenterDependencies();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
