/*
 * Builds and injects the graph for one AccountRegistrationActivity. The constructor stores the app
 * component and the activity, then creates the two web-fragment providers. inject fills the
 * activity's view-model factory, navigator and store use case, and ends with a
 * DispatchingAndroidInjector. That injector maps the app's activity and service classes to the app
 * component's factory providers, and maps WebLoginFragment and WebViewFragment to this
 * subcomponent's providers. Fragments attached to the activity inject themselves through that
 * injector, so inject must run before any of them does.
 */
package app.injection;

import app.navigation.Navigator;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.webview.WebViewFragment2;
import app.webview.WebLoginFragment;
import app.webview.WebViewFragment;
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
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AccountRegistrationSubcomponent implements AndroidInjector {

    public final AppComponent component;
    public final AccountRegistrationActivity activity;
    /**
     * Alias of this, set by the field initializer before the constructor body runs, so the
     * providers created in the constructor receive a non-null subcomponent.
     */
    public final AccountRegistrationSubcomponent self = this;

    /**
     * Each field is created once in the constructor, and createInjector registers these same
     * objects, so every WebLoginFragment or WebViewFragment lookup goes through them.
     */
    public WebFragmentFactoryProvider webLoginInjectorFactory;
    public WebFragmentFactoryProvider webViewInjectorFactory;

    public AccountRegistrationSubcomponent(AppComponent component, AccountRegistrationActivity instance) {
        this.component = component;
        this.activity = instance;
        webLoginInjectorFactory = new WebFragmentFactoryProvider(self);
        webViewInjectorFactory = new WebFragmentFactoryProvider(self);
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any instance that is not an
        // AccountRegistrationActivity.
        AccountRegistrationActivity instance2 = (AccountRegistrationActivity) instance;
        instance2.viewModelFactory = AppComponent.createViewModelFactory(component);
        instance2.navigator = createNavigator();
        instance2.storeDetailUseCase = AppComponent.createBasketSummary(component);
        // Called only for its effect on the app component; nothing from it is assigned to the
        // activity.
        AppComponent.initNotificationSettings(component);
        // Assigned last. The map it builds reads the provider fields set in the constructor, and
        // fragments of this activity use this injector when they inject themselves.
        instance2.androidInjector = createInjector();
    }

    /**
     * Returns a new Navigator on every call, not a shared one. It is built from this activity, an
     * endpoint request made by the app component, seven values read from the app component's
     * providers at call time, and the IO and main-thread schedulers. Navigator takes these by
     * position, so keep the order.
     */
    public final Navigator createNavigator() {
        return new Navigator(
                activity,
                AppComponent.createEndpointRequest(component),
                component.commonPreferences.get(),
                component.regionPreferences.get(),
                component.featureFlagsConfiguration.get(),
                component.paymentDataManager.get(),
                component.storeSelectionLocal.get(),
                component.remoteConfigRemote.get(),
                component.abTestPreferences.get(),
                IoSchedulerFactory.io2(),
                MainThreadSchedulerFactory.mainThread2()
        );
    }

    /**
     * Maps each class to a provider of its AndroidInjector.Factory. When an instance of that exact
     * class injects itself, the dispatcher calls the provider, creates an injector for the
     * instance and runs it. A class with no entry cannot be injected here. The second, empty map
     * means nothing is looked up by string key.
     */
    private DispatchingAndroidInjector<Object> createInjector() {
        // 20 matches the number of entries put below; the value only sizes the builder.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(20);
        builder.put(HomeActivity.class, component.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, component.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, component.notificationFactory);
        builder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, component.basketFactory);
        builder.put(WithdrawnActivity.class, component.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, component.maintenanceFactory);
        builder.put(WebViewActivity.class, component.webViewFactory);
        builder.put(ProductSearchActivity.class, component.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, component.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, component.countrySwitcherFlutterFactory);
        builder.put(OneTrustFlutterActivity.class, component.oneTrustFlutterFactory);
        builder.put(FcmService.class, component.fcmFactory);
        builder.put(BankRegistrationActivity.class, component.bankRegistrationFactory);
        builder.put(CardListActivity.class, component.cardListFactory);
        builder.put(CardRegistrationActivity.class, component.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, component.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, component.dPayRegistrationFactory);
        // Only the two web fragments use this subcomponent's own providers, so their injectors can
        // reach this activity's createNavigator; every other entry comes from the app component.
        builder.put(WebLoginFragment.class, webLoginInjectorFactory);
        builder.put(WebViewFragment.class, webViewInjectorFactory);
        // buildOrThrow throws IllegalArgumentException if the same class is put twice, so each key
        // must appear only once.
        com.google.common.collect.ImmutableMap injectors = builder.buildOrThrow();
        com.google.common.collect.ImmutableMap empty = com.google.common.collect.ImmutableMap.of();
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, empty);
    }

    /**
     * The injector factory of the two web fragments of this activity: WebViewFragment2's fields,
     * with this activity's navigator.
     */
    public static final class WebFragmentFactoryProvider implements javax.inject.Provider<Object> {
        public final AccountRegistrationSubcomponent subcomponent;

        public WebFragmentFactoryProvider(AccountRegistrationSubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Object get() {
            // The returned factory ignores the fragment instance. It builds a
            // WebViewFragmentMembersInjector from the app component and a method reference to
            // createNavigator, rather than from an already built Navigator.
            return (AndroidInjector.Factory<WebViewFragment2>) instance ->
                    new WebViewFragmentMembersInjector(subcomponent.component, subcomponent::createNavigator);
        }
    }
}
