/*
 * Injects a WithdrawnActivity and gives it a dispatcher for the injectors its children need. The
 * constructor keeps the app component and the activity, and creates one ThirdModuleInjector that
 * is shared by every dispatcher this object builds. inject() sets the view-model factory, a
 * navigator, and a store detail use case, runs AppComponent.initNotificationSettings, and only
 * then builds the class-keyed dispatcher. The navigator is built around the activity given to the
 * constructor, so the same activity should be passed to inject().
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
import app.flutter2.FlutterSingleContainerFragment;
import app.navigation.Navigator;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class WithdrawnActivityInjector implements AndroidInjector {
    /**
     * Always refers to this same instance.
     */
    public final WithdrawnActivityInjector self = this;
    public final AppComponent component;
    public final WithdrawnActivity activity;
    /**
     * The provider registered for FlutterSingleContainerFragment; created once in the constructor
     * and reused by every dispatcher.
     */
    public ThirdModuleInjector injectorFactory;

    public WithdrawnActivityInjector(AppComponent appComponent, WithdrawnActivity withdrawnActivity) {
        this.component = appComponent;
        this.activity = withdrawnActivity;
        // Created after component and activity are assigned, and handed this injector.
        this.injectorFactory = new ThirdModuleInjector(this);
    }

    /**
     * Each assignment casts obj, so a wrong type throws ClassCastException on the first line
     * before any field is set; androidInjector is assigned last.
     */
    @Override
    public final void inject(Object obj) {
        ((WithdrawnActivity) obj).viewModelFactory = AppComponent.createViewModelFactory(this.component);
        ((WithdrawnActivity) obj).navigator = createNavigator();
        ((WithdrawnActivity) obj).storeDetailUseCase = AppComponent.createStoreDetailUseCase(this.component);
        // Runs during injection, after the use case is set and before the dispatcher is built; it
        // receives only the component, not the activity.
        AppComponent.initNotificationSettings(this.component);
        ((WithdrawnActivity) obj).androidInjector = createAndroidInjector();
    }

    /**
     * Builds a new class-keyed map on each call: eighteen entries from AppComponent's provider
     * fields plus the FlutterSingleContainerFragment provider, nineteen in total, matching the
     * expected size. buildOrThrow throws IllegalArgumentException if a class key is repeated. The
     * empty second map means there are no string-keyed factories, so a class missing from the
     * first map cannot be injected through this dispatcher.
     */
    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(19);
        builder.put(HomeActivity.class, this.component.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, this.component.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, this.component.notificationFactory);
        builder.put(DeepLinkActivity.class, this.component.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, this.component.basketFactory);
        builder.put(WithdrawnActivity.class, this.component.withdrawnInjector);
        builder.put(MaintenanceModeActivity.class, this.component.maintenanceInjector);
        builder.put(WebViewActivity.class, this.component.webViewFactory);
        builder.put(ProductSearchActivity.class, this.component.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, this.component.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, this.component.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, this.component.oneTrustFactory);
        builder.put(FcmService.class, this.component.fcmFactory);
        builder.put(BankRegistrationActivity.class, this.component.bankRegistrationFactory);
        builder.put(CardListActivity.class, this.component.cardListFactory);
        builder.put(CardRegistrationActivity.class, this.component.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, this.component.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, this.component.dPayRegistrationFactory);
        // The only entry backed by this injector rather than by AppComponent.
        builder.put(FlutterSingleContainerFragment.class, this.injectorFactory);
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Builds a Navigator around the activity stored at construction, not the object passed to
     * inject(), together with an endpoint request from AppComponent and ten further arguments:
     * eight values from the component's providers plus the I/O and main-thread schedulers from
     * their factories.
     */
    public final Navigator createNavigator() {
        AppComponent appComponent = this.component;
        return new Navigator(this.activity, AppComponent.createEndpointRequest(appComponent), appComponent.commonPreferences.get(), appComponent.regionPreferences.get(), appComponent.featureFlagsConfiguration.get(), appComponent.paymentDataManager.get(), appComponent.storeSelectionLocal.get(), appComponent.remoteConfigRemote.get(), appComponent.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
    }
}
