/*
 * Registers the product list view models in a shared map builder keyed by class, each as a
 * Provider that builds a new view model on every get(). Each call reads the component's providers
 * at that moment, so nothing is built while the map is filled. Most of these view models take the
 * same set of dependencies: a list use case, store selection, the favorite list use case, a new
 * FilterStore, analytics, the sink, feature flags and three schedulers. They differ mainly in
 * which list use case they get.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.productlist2.FilterStore;
import app.productlist2.ProductCategoryTabViewModel;
import app.productlist2.ProductListViewModel;
import app.productlist2.ProductListViewModel2;
import app.productlist2.ProductRankingListViewModel;
import app.productlist2.ProductRankingViewModel;
import app.productlist2.ProductTopViewModel;
import app.productlist2.RecentlyViewedViewModel;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;

/**
 * The view models of the native product lists (app.productlist): the category tabs and their
 * pages, the recommendation, frequently bought and recently viewed lists, and the sales ranking
 * with its gender tabs. Each list's use case is the one the home feed builds for the same data
 * (HomeScreenViewModels).
 */
final class ProductListScreenViewModels {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ProductListScreenViewModels() {
    }

    /**
     * Must run before the builder's build(). ImmutableMap.Builder rejects duplicate keys when it
     * builds, so no other putAll given the same builder may put these classes again.
     */
    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        // The constructor reference takes no dependencies and yields a new instance per get().
        builder.put(ProductCategoryTabViewModel.class, ProductCategoryTabViewModel::new);
        // The lambdas capture the component, so each later get() draws its dependencies from it at
        // call time, not at registration.
        builder.put(ProductTopViewModel.class, () -> createProductTopViewModel(component));
        builder.put(ProductListViewModel.class, () -> createProductListViewModel(component));
        builder.put(ProductListViewModel2.class, () -> createProductListViewModel2(component));
        builder.put(RecentlyViewedViewModel.class, () -> createRecentlyViewedViewModel(component));
        builder.put(ProductRankingViewModel.class, () -> createProductRankingViewModel(component));
        // Built inline because this view model takes the ranking use case alone, with none of the
        // shared list dependencies.
        builder.put(ProductRankingListViewModel.class,
                () -> new ProductRankingListViewModel(HomeScreenViewModels.createRankingListUseCase(component)));
    }

    /** The gender tabs of the lists (and the IQ chat bubble), over the ranking use case. */
    static ProductTopViewModel createProductTopViewModel(AppComponent component) {
        // Builds a new ranking use case and IQ chat repository per view model.
        return new ProductTopViewModel(component.stringResourcesProvider.get(),
                HomeScreenViewModels.createRankingListUseCase(component), component.featureFlagsConfigurationProvider.get(),
                AppComponent.createIqChatRepository(component), component.firebaseAnalyticsManagerProvider.get());
    }

    /** A category tab's or target key's products (ProductListPageFragment). */
    static ProductListViewModel createProductListViewModel(AppComponent component) {
        // The three schedulers share one type, so only argument order tells them apart: main, then
        // io, then computation. A swap would still compile.
        return new ProductListViewModel(HomeScreenViewModels.createRecommendationListUseCase(component),
                HomeScreenViewModels.createStoreSelection(component), CatalogueScreensViewModels.createFavoriteListUseCase(component),
                new FilterStore(), component.firebaseAnalyticsManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component),
                component.featureFlagsConfigurationProvider.get(), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                Schedulers.computation());
    }

    /** The recommendation and frequently bought lists: the products of a scheme and url. */
    static ProductListViewModel2 createProductListViewModel2(AppComponent component) {
        // Same arguments in the same order as createProductListViewModel; only the class built
        // differs.
        return new ProductListViewModel2(HomeScreenViewModels.createRecommendationListUseCase(component),
                HomeScreenViewModels.createStoreSelection(component), CatalogueScreensViewModels.createFavoriteListUseCase(component),
                new FilterStore(), component.firebaseAnalyticsManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component),
                component.featureFlagsConfigurationProvider.get(), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                Schedulers.computation());
    }

    /**
     * Same dependencies as the product lists, except the use case is the recently viewed one.
     */
    static RecentlyViewedViewModel createRecentlyViewedViewModel(AppComponent component) {
        return new RecentlyViewedViewModel(HomeScreenViewModels.createRecentlyViewedListUseCase(component),
                HomeScreenViewModels.createStoreSelection(component), CatalogueScreensViewModels.createFavoriteListUseCase(component),
                new FilterStore(), component.firebaseAnalyticsManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component),
                component.featureFlagsConfigurationProvider.get(), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                Schedulers.computation());
    }

    /** One gender's sales ranking (ProductRankingListFragment). */
    static ProductRankingViewModel createProductRankingViewModel(AppComponent component) {
        // Only the main scheduler is held in a local; it goes into the same slot the other
        // builders fill inline.
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        // Uses the ranking use case where the other lists use the recommendation or recently
        // viewed one.
        return new ProductRankingViewModel(HomeScreenViewModels.createRankingListUseCase(component),
                HomeScreenViewModels.createStoreSelection(component), CatalogueScreensViewModels.createFavoriteListUseCase(component),
                new FilterStore(), component.firebaseAnalyticsManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component),
                component.featureFlagsConfigurationProvider.get(), main, IoSchedulerFactory.io(), Schedulers.computation());
    }
}
