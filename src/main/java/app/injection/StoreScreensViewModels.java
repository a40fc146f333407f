package app.injection;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.basket.StoreBasketRemote;
import app.config.AppStateBase;
import app.config.NetworkStatusMonitor;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.di.SpaApiParameterHandlerProvider;
import app.home.ResponseConverter;
import app.mapper.storebasket.StoreBasketResultMapper;
import app.product2.ProductApi;
import app.store.SelectedStorePresenter;
import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.google.android.gms.location.LocationServices;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;
import location.LocationProvider;
import location.LocationSource;
import store.StoreRepository;
import store.basket.StoreBasketDataManager;

/**
 * The view models of the store screens that AppComponent's view model factory gives: the store
 * selection (app.storeselect.StoreSelectionFragment) over the selected-store use case
 * (SelectedStorePresenter over the product and store searches and the store repository) and the
 * store list use case (areas, the user's location, the store basket); the store list's filter
 * sheet (storefilter.StoreListFilterDialog) over the same use case; the pickup order sheet
 * (pickup.OrderPickBottomSheet) and the pickup store change sheet (pickup.PickupStoreChangeSheet).
 */
final class StoreScreensViewModels {
    private StoreScreensViewModels() {
    }

    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(StoreSelectionViewModel.class, () -> createStoreSelectionViewModel(component));
        builder.put(app.storeselect.OfflineErrorViewModel.class, () -> new app.storeselect.OfflineErrorViewModel());
        // The store list's filter sheet (storefilter.StoreListFilterDialog) and its sections.
        builder.put(store.list.StoreListViewModel.class, () -> new store.list.StoreListViewModel(createStoreListUseCase(component),
                component.featureFlagsConfigurationProvider.get(), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io()));
        builder.put(store.list.StoreListFilterViewModel.class, () -> new store.list.StoreListFilterViewModel());
        // The pickup sheets: a pickup order's sheet and the store basket's change-store sheet.
        builder.put(pickup.OrderPickViewModel.class, () -> new pickup.OrderPickViewModel(component.stringResourcesProvider.get()));
        builder.put(store.PickupStoreViewModel.class, () -> new store.PickupStoreViewModel());
    }

    static StoreSelectionViewModel createStoreSelectionViewModel(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        AppStateBase featureFlags = component.featureFlagsConfigurationProvider.get();
        return new StoreSelectionViewModel(HomeScreenViewModels.createStoreSelection(component), createStoreListUseCase(component),
                featureFlags, component.firebaseAnalyticsManagerProvider.get(), main, io);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static StoreListUseCaseImpl createStoreListUseCase(AppComponent component) {
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        return new StoreListUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), network,
                (ProductApi) component.productApiProvider.get(), (StoreRepository) component.storeDataManagerProvider.get(),
                component.notificationPreferencesProvider.get(), createLocationSource(component),
                createStoreBasketDataManager(component), component.remoteConfigSourceProvider.get(),
                component.featureFlagsConfigurationProvider.get());
    }

    /** The store basket over its SPA endpoints, as the cart presenter of the Flutter tabs has it. */
    @SuppressWarnings({"rawtypes"})
    static StoreBasketDataManager createStoreBasketDataManager(AppComponent component) {
        return (StoreBasketDataManager) new ModuleProvider(
                new SpaApiParameterHandlerProvider(() -> component.createService(StoreBasketRemote.SpaApi.class),
                        component.connectivityProvider, component.errorMapperProvider),
                component.authStateSourceProvider, () -> new ResponseConverter(0),
                () -> new StoreBasketResultMapper(1), () -> new StoreBasketResultMapper(0), 4).get();
    }

    /**
     * The user's location, (latitude, longitude): LocationProvider over the fused location client
     * (its last location, then its updates once the location settings allow them).
     */
    static LocationSource createLocationSource(AppComponent component) {
        Application application = component.applicationProvider.get();
        LocationProvider provider = new LocationProvider(application, component.dataErrorObserverProvider.get());
        provider.setLocationClient(LocationServices.getFusedLocationProviderClient(application));
        return provider;
    }
}
