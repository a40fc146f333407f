package app.injection;

import analytics.BelnolixSink;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.basket.BasketPreferences;
import app.basket.BasketRepository;
import app.basket.BasketService;
import app.catalogue.CatalogueUseCaseImpl;
import app.catalogue.CatalogueViewModel;
import app.config.AppStateBase;
import app.config.NetworkStatusMonitor;
import app.data.Converter;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.favorites.FavoriteListUseCaseImpl;
import app.favorites2.FavoriteActionMenuViewModel;
import app.favorites2.FavoriteProductUseCaseImpl;
import app.favorites3.FavoriteSelectionPresenter;
import app.favorites3.ProductViewModel;
import app.product.ProductDataManager;
import catalogue.gender.CategoryRepositoryImpl;
import catalogue.gender.CategorySearchViewModel;
import catalogue.gender.GenderSelectorViewModel;
import com.dorritor.ja.catalogue.App;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * The view models of the catalogue's native screens and dialogs, as the view-model factory
 * (AppComponent.createViewModelFactory) builds them: the add-to-cart dialog (CatalogueViewModel over
 * CatalogueUseCaseImpl), the favourite colour and size picker (app.torrano.TorraNoActionMenuDialog:
 * FavoriteSelectionPresenter over ProductViewModel) and the favourite action menu
 * (app.favoritemenu.FavoriteActionMenuDialog: FavoriteActionMenuViewModel over
 * FavoriteProductUseCaseImpl), and the category page (app.category.NewCategoryContentFragment:
 * CategorySearchViewModel over CategoryRepositoryImpl, which reads the CMS category blocks of the home
 * data source, and the app's product search use case); the picker and the action menu send their taps to the Belnolix beacon.
 */
public final class CatalogueScreensViewModels {
    private CatalogueScreensViewModels() {
    }

    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(CatalogueViewModel.class, () -> createCatalogueViewModel(component));
        builder.put(FavoriteSelectionPresenter.class, () -> createFavoriteSelectionPresenter(component));
        builder.put(FavoriteActionMenuViewModel.class, () -> createFavoriteActionMenuViewModel(component));
        builder.put(CategorySearchViewModel.class, () -> createCategorySearchViewModel(component));
        builder.put(GenderSelectorViewModel.class, () -> createGenderSelectorViewModel(component));
    }

    /** The favourites list use case that the catalogue's screens share. */
    static FavoriteListUseCaseImpl createFavoriteListUseCase(AppComponent component) {
        return new FavoriteListUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.favoriteRepositoryProvider.get(),
                component.remoteConfigSourceProvider.get(), component.notificationPreferencesProvider.get(),
                component.featureFlagsConfigurationProvider.get(), component.appsFlyerManagerProvider.get());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static CatalogueViewModel createCatalogueViewModel(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        AppStateBase featureFlags = component.featureFlagsConfigurationProvider.get();
        // The basket data manager over the basket preferences and API; its mapper is not called
        // by the dialogs, so the response passes through.
        BasketRepository basket = new BasketRepository(
                new BasketPreferences(component.applicationProvider.get().getSharedPreferences("basket", Context.MODE_PRIVATE)),
                new BasketService(component.createService(BasketService.BasketApi.class), component.connectivityProvider.get(),
                        component.errorMapperProvider.get()),
                (Converter) response -> response, component.authStateSourceProvider.get());
        CatalogueUseCaseImpl useCase = new CatalogueUseCaseImpl(io, main, network, basket, component.sessionHolder.get(),
                component.notificationPreferencesProvider.get(), component.appsFlyerManagerProvider.get(),
                (ProductDataManager) component.productDataManagerProvider.get(), component.favoriteRepositoryProvider.get());
        return new CatalogueViewModel(useCase, featureFlags, main, io, createFavoriteListUseCase(component),
                component.firebaseAnalyticsManagerProvider.get());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static FavoriteSelectionPresenter createFavoriteSelectionPresenter(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        ProductViewModel product = new ProductViewModel(io, main, component.networkStatusMonitorProvider.get(),
                (ProductDataManager) component.productDataManagerProvider.get(), component.favoriteRepositoryProvider.get());
        return new FavoriteSelectionPresenter(product, createFavoriteListUseCase(component),
                component.firebaseAnalyticsManagerProvider.get(), HomeScreenViewModels.createBelnolixSink(component), main, io);
    }

    static FavoriteActionMenuViewModel createFavoriteActionMenuViewModel(AppComponent component) {
        return new FavoriteActionMenuViewModel(new FavoriteProductUseCaseImpl(IoSchedulerFactory.io(),
                MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                component.favoriteRepositoryProvider.get()), HomeScreenViewModels.createBelnolixSink(component));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static CategorySearchViewModel createCategorySearchViewModel(AppComponent component) {
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        return new CategorySearchViewModel(new CategoryRepositoryImpl(IoSchedulerFactory.io(), main,
                component.networkStatusMonitorProvider.get(), component.homeDataSourceProvider.get()),
                ((App) component.applicationProvider.get()).getProductSearchUseCase(), main);
    }

    /**
     * The gender selector of the category screen's product-list page (app.category.ProductListFragment):
     * the app's product search use case (its taxonomy tree and gender tab) and the home presenter,
     * as ModuleProvider factory 6 builds it.
     */
    static GenderSelectorViewModel createGenderSelectorViewModel(AppComponent component) {
        return new GenderSelectorViewModel(((App) component.applicationProvider.get()).getProductSearchUseCase(),
                component.homePresenterProvider.get(), component.firebaseAnalyticsManagerProvider.get(),
                MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io());
    }
}
