/*
 * Each static method takes the component, reads its singletons through their providers and wires
 * them, with main and io schedulers, into a new view model on every call; nothing is cached here.
 */
package app.injection;

import app.basket.StoreBasketRemote;
import app.config.NetworkStatusMonitor;
import app.consent.WithdrawUseCaseImpl;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.di.SpaApiParameterHandlerProvider;
import app.home.ResponseConverter;
import app.mapper.storebasket.StoreBasketResultMapper;
import app.prefs.RemoteDataSource;
import cart.CartPresenter;
import cart.CartViewModel;
import io.reactivex.rxjava3.core.Scheduler;
import store.basket.StoreBasketDataManager;

/**
 * The view models of the account and settings screens, as the view-model factory
 * (AppComponent.createViewModelFactory) builds them: the account menu and logout screens
 * (account.settings.WithdrawViewModel over the account settings of AppComponent.createAccountSettings),
 * the membership withdrawal (app.consent.WithdrawViewModel over WithdrawUseCaseImpl) and the cart badge
 * of the global menu screens (CartViewModel over CartPresenter).
 */
public final class AccountScreensViewModels {
    /**
     * Holds only static factories; the private constructor keeps it from being instantiated.
     */
    private AccountScreensViewModels() {
    }

    public static account.settings.WithdrawViewModel createAccountMenuViewModel(AppComponent component) {
        // Scheduler order differs by target: this view model takes main then io, while
        // WithdrawUseCaseImpl below takes io then main.
        return new account.settings.WithdrawViewModel(AppComponent.createAccountSettings(component),
                component.featureFlagsConfigurationProvider.get(), component.firebaseAnalyticsManagerProvider.get(),
                component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get(),
                component.sessionHolder.get(), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io());
    }

    public static app.consent.WithdrawViewModel createWithdrawalViewModel(AppComponent component) {
        return new app.consent.WithdrawViewModel(new WithdrawUseCaseImpl(IoSchedulerFactory.io(),
                MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                AppComponent.createWithdrawal(component), component.sessionHolder.get(),
                component.localeStoreProvider.get(), component.authStateSourceProvider.get()),
                component.firebaseAnalyticsManagerProvider.get());
    }

    public static CartViewModel createCartViewModel(AppComponent component) {
        // The schedulers are fetched once per call and passed twice: io then main to
        // CartPresenter, main then io to CartViewModel.
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        // The sessionHolder's RxAccountPreferences fills two consecutive CartPresenter parameters.
        RemoteDataSource accountPreferences = component.sessionHolder.get();
        // The store basket data source comes from a new ModuleProvider on each call, given lazy
        // factories; its get() is read once and cast to StoreBasketDataManager.
        return new CartViewModel(new CartPresenter(io, main, network, component.remoteConfigSourceProvider.get(),
                accountPreferences, accountPreferences, (StoreBasketDataManager) new ModuleProvider(
                new SpaApiParameterHandlerProvider(() -> component.createService(StoreBasketRemote.SpaApi.class),
                        component.connectivityProvider, component.errorMapperProvider),
                component.authStateSourceProvider, () -> new ResponseConverter(0),
                () -> new StoreBasketResultMapper(1), () -> new StoreBasketResultMapper(0), 4).get()),
                main, io);
    }
}
