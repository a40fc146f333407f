package app.injection;

import androidx.lifecycle.ViewModel;
import app.data.Converter;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.filter.ui.FilterViewModel;
import app.filter.ui.FilterViewModel2;
import app.filter.ui.SearchViewModel;
import app.filter.ui.SearchViewModel2;
import app.productlist2.FilterStore;
import app.productlist2.SearchProductsViewModel;
import com.dorritor.ja.catalogue.App;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;

/**
 * The view models of the native product search (ProductSearchActivity's fragments): the query box,
 * the suggestions and history over the app's product search use case, and the keyword product list
 * over the product search data.
 */
final class SearchScreenViewModels {
    private SearchScreenViewModels() {
    }

    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(SearchViewModel.class, SearchViewModel::new);
        builder.put(SearchViewModel2.class, () -> new SearchViewModel2(
                ((App) component.applicationProvider.get()).getProductSearchUseCase(),
                component.featureFlagsConfigurationProvider.get(), AppComponent.createEndpointRequest(component),
                MainThreadSchedulerFactory.mainThread()));
        builder.put(app.productlist2.SearchViewModel.class, () -> createKeywordProductListViewModel(component));
        // The filter screens (SingleFilterFragment, SearchFilterDialogFragment), counting over their own product search, and their sections.
        builder.put(FilterViewModel2.class, () -> new FilterViewModel2(createSearchProducts(component),
                component.featureFlagsConfigurationProvider.get(), new FilterStore()));
        builder.put(FilterViewModel.class, FilterViewModel::new);
    }

    /** The keyword product list: its products, filters and paging from the product search data. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static app.productlist2.SearchViewModel createKeywordProductListViewModel(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        return new app.productlist2.SearchViewModel(createSearchProducts(component), HomeScreenViewModels.createStoreSelection(component),
                CatalogueScreensViewModels.createFavoriteListUseCase(component), new FilterStore(),
                component.firebaseAnalyticsManagerProvider.get(), component.appsFlyerManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component),
                component.featureFlagsConfigurationProvider.get(), main, io, Schedulers.computation());
    }

    /** The product search data: products, filters and paging from the server. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static SearchProductsViewModel createSearchProducts(AppComponent component) {
        return new SearchProductsViewModel(component.homeDataSourceProvider.get(),
                HomeScreenViewModels.createCmsInfo(component),
                (app.favorite.data.FavoriteDataManager) component.favoriteRepositoryProvider.get(),
                component.productHistoryRepositoryProvider.get(), component.mappingDataManagerProvider.get(),
                component.regionPreferencesProvider.get(), (app.product.ProductDataManager) component.productDataManagerProvider.get(),
                component.remoteConfigSourceProvider.get(), (app.product2.ProductApi) component.productApiProvider.get(),
                component.appsFlyerManagerProvider.get(), component.networkStatusMonitorProvider.get(),
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread());
    }
}
