package app.injection;

/* Not in the build yet (its class or factory is missing):
import app.onboarding.OnboardingFirstStepFragment;
import app.onboarding.OnboardingSecondStepFragment;
import app.onboarding.OnboardingThirdStepFragment;
*/
import onboarding.SmsAuthFragment;
import app.payment.credit.CardRegistrationCallbacks;
/* Not in the build yet (its class or factory is missing):
import app.paycard.PayCardSetupFragment;
import app.webpage.WebPageFragment;
*/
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

/**
 * Injector for OnboardingActivity. It registers the 18 shared activity and service factories plus
 * six onboarding fragments. A fragment hosted here that is not among those six has no entry in
 * this map.
 */
public final class OnboardingActivityComponent implements AndroidInjector {
    /**
     * Alias of this. ProviderSessionFactory reads it, with appComponent, when building the
     * pay-card setup factory.
     */
    public final OnboardingActivityComponent self;
    public final AppComponent appComponent;
    /* Not in the build yet (its class or factory is missing):
    public OnboardingProviderA firstStepProvider;
    public OnboardingProviderB secondStepProvider;
    public OnboardingProviderC thirdStepProvider;
    */
    public SmsAuthProvider smsAuthProvider;
    /* Not in the build yet (its class or factory is missing):
    public WebPageProvider webPageProvider;
    public ProviderSessionFactory paycardProvider;
    */

    public OnboardingActivityComponent(final AppComponent appComponent) {
        this.self = this;
        this.appComponent = appComponent;
        // Runs after self and appComponent are set, because each provider is handed this and later
        // reads both fields.
        this.initialize();
    }

    private void initialize() {
        /* Not in the build yet (its class or factory is missing):
        this.firstStepProvider = new OnboardingProviderA(this);
        this.secondStepProvider = new OnboardingProviderB(this);
        this.thirdStepProvider = new OnboardingProviderC(this);
        */
        this.smsAuthProvider = new SmsAuthProvider(this);
        /* Not in the build yet (its class or factory is missing):
        this.webPageProvider = new WebPageProvider(this);
        this.paycardProvider = new ProviderSessionFactory(this);
        */
    }

    @Override
    public final void inject(final Object instance) {
        // Any type other than OnboardingActivity throws ClassCastException.
        injectMembers((OnboardingActivity) instance);
    }

    private void injectMembers(final OnboardingActivity instance) {
        // A fresh dispatching injector is built for each injected activity. Fragments hosted by it
        // resolve through the map below.
        instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorsOfDeferredActivityInjectorFactoryAndServiceInjectorFactory(), com.google.common.collect.ImmutableMap.of());
        CardRegistrationCallbacks cardRegistrationCallbacks = appComponent.paymentCallback.get();
        instance.paymentDataManager = appComponent.paymentDataManager.get();
    }

    private com.google.common.collect.ImmutableMap injectorsOfDeferredActivityInjectorFactoryAndServiceInjectorFactory() {
        // The argument 24 equals the number of b(...) calls below: 18 shared entries plus 6
        // onboarding fragments. Keep the two in step.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(24);
        builder.put(HomeActivity.class, appComponent.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, appComponent.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, appComponent.notificationFactory);
        /* Not in the build yet (its class or factory is missing):
        builder.put(DeepLinkActivity.class, appComponent.accountFactory);
        */
        builder.put(ForceUpdateActivity.class, appComponent.basketFactory);
        builder.put(WithdrawnActivity.class, appComponent.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, appComponent.maintenanceFactory);
        builder.put(WebViewActivity.class, appComponent.webViewFactory);
        builder.put(ProductSearchActivity.class, appComponent.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, appComponent.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, appComponent.oneTrustFactory);
        /* Not in the build yet (its class or factory is missing):
        builder.put(FcmService.class, appComponent.fcmFactory);
        builder.put(BankRegistrationActivity.class, appComponent.bankRegistrationFactory);
        */
        builder.put(CardListActivity.class, appComponent.cardListFactory);
        /* Not in the build yet (its class or factory is missing):
        builder.put(CardRegistrationActivity.class, appComponent.cardRegistrationFactory);
        */
        builder.put(OnboardingActivity.class, appComponent.onboardingFactory);
        /* Not in the build yet (its class or factory is missing):
        builder.put(DPayRegistrationActivity.class, appComponent.dPayRegistrationFactory);
        builder.put(OnboardingFirstStepFragment.class, this.firstStepProvider);
        builder.put(OnboardingSecondStepFragment.class, this.secondStepProvider);
        builder.put(OnboardingThirdStepFragment.class, this.thirdStepProvider);
        */
        builder.put(SmsAuthFragment.class, this.smsAuthProvider);
        // The onboarding pages (OnboardingFragment), filled from the app component.
        builder.put(onboarding.OnboardingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<onboarding.OnboardingFragment>) fragment -> target -> {
                    target.setViewModelFactory(AppComponent.createViewModelFactory(appComponent));
                    target.setPaymentCallback(appComponent.paymentCallback.get());
                });
        /* Not in the build yet (its class or factory is missing):
        builder.put(WebPageFragment.class, this.webPageProvider);
        */
        // PayCardSetupFragment maps here to the onboarding factory. Under HomeActivity it maps to
        // a different one, so behaviour depends on the host.
        /* Not in the build yet (its class or factory is missing):
        builder.put(PayCardSetupFragment.class, this.paycardProvider);
        */
        return builder.buildOrThrow();
    }
}
