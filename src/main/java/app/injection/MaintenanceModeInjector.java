/*
 * Injects the maintenance mode activity and builds the dispatching injector that the activity uses
 * for the objects it injects later. The constructor stores the app component and the activity,
 * then creates the provider for the maintenance fragment's injector factory. inject assigns the
 * view model factory, a navigator hosted by the stored activity and the store detail use case. It
 * then runs the notification settings setup and assembles a class-keyed map of injector factory
 * providers. All map entries but one come from the app component; the maintenance fragment's entry
 * is tied to this injector.
 */
package app.injection;

import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import com.google.common.collect.ImmutableMap;
import app.ui.maintenance.MaintenanceModeFragment;
import app.navigation.Navigator;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class MaintenanceModeInjector implements AndroidInjector<MaintenanceModeActivity> {
    public final AppComponent component;
    /**
     * presenter passes this stored activity, not inject's argument, to the Navigator.
     */
    public final MaintenanceModeActivity module;
    /**
     * Set by its field initializer before the constructor body runs, so initialize can already
     * hand it to the provider.
     */
    public final MaintenanceModeInjector self = this;
    /**
     * Assigned in initialize rather than at declaration; it must be set before inject places it in
     * the map.
     */
    public Provider<Object> maintenanceFragmentInjectorFactory;

    public MaintenanceModeInjector(AppComponent appComponent, MaintenanceModeActivity maintenanceModeActivity) {
        this.component = appComponent;
        this.module = maintenanceModeActivity;
        // Runs after component and module are assigned, though the provider reads them only when
        // asked for a factory.
        initialize();
    }

    private void initialize() {
        this.maintenanceFragmentInjectorFactory = new MaintenanceFragmentInjectorFactoryProvider(this.self);
    }

    /**
     * Builds a new Navigator on every call. Its inputs are the stored activity, an endpoint
     * request from the app component, seven provider-backed services, and IO and main-thread
     * schedulers.
     */
    public Navigator presenter() {
        return new Navigator(this.module, AppComponent.createEndpointRequest(this.component), this.component.commonPreferences.get(), this.component.endpointProvider.get(), this.component.httpClientProvider.get(), this.component.paymentDataManager.get(), this.component.storeSelectionLocal.get(), this.component.remoteConfigRemote.get(), this.component.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
    }

    @Override // AndroidInjector
    public void inject(MaintenanceModeActivity maintenanceModeActivity) {
        maintenanceModeActivity.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // presenter caches nothing, so each inject call gets its own navigator.
        maintenanceModeActivity.navigator = presenter();
        maintenanceModeActivity.storeDetailUseCase = AppComponent.createBasketSummary(this.component);
        AppComponent.initNotificationSettings(this.component);
        // Injector factories keyed by the class they inject.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
        // The expected size of 19 equals the entries below. build rejects a repeated key with
        // IllegalArgumentException, so each class may appear only once.
        builder.put(HomeActivity.class, this.component.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, this.component.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, this.component.notificationFactory);
        builder.put(DeepLinkActivity.class, this.component.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, this.component.basketFactory);
        builder.put(WithdrawnActivity.class, this.component.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, this.component.maintenanceModeFactory);
        builder.put(WebViewActivity.class, this.component.webViewFactory);
        builder.put(ProductSearchActivity.class, this.component.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, this.component.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, this.component.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, this.component.oneTrustFlutterFactory);
        builder.put(FcmService.class, this.component.fcmFactory);
        builder.put(BankRegistrationActivity.class, this.component.bankRegistrationFactory);
        builder.put(CardListActivity.class, this.component.cardListFactory);
        builder.put(CardRegistrationActivity.class, this.component.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, this.component.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, this.component.dPayRegistrationFactory);
        // The single entry not taken from the app component: its provider builds the fragment's
        // factory from this injector's component and self.
        builder.put(MaintenanceModeFragment.class, this.maintenanceFragmentInjectorFactory);
        // Values remain providers, so a factory is created only when an instance of its key class
        // is injected. The second, string-keyed map is empty.
        maintenanceModeActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
    }
}
