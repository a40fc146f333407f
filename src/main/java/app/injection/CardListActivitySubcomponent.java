package app.injection;

import app.payment2.CardDeactivateFragment;
import app.payment2.CardListFragment;
import app.payment2.CardMenuBottomSheet;
/* Referred to by their full names below:
import app.payment2.CardOptionSheet;
import app.payment2.CardRegisterSheet;
*/
import app.payment2.CardSettingFragment;
import app.payment2.ConfirmDeactivateDialog;
/* Referred to by their full names below:
import app.payment2.PaymentCardTabFragment;
import app.payment2.RemovePaymentDialogFragment;
*/
import app.payment2.WithdrawErrorDialog;
/* Not in the build: app.webpage.WebPageFragment, which no file holds.
import app.webpage.WebPageFragment;
*/
import app.webview2.CreditCardMigrationFragment;
import com.google.common.collect.ImmutableMap;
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
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * Subcomponent for CardListActivity. It owns twelve fragment injector factories and publishes them
 * alongside the app-wide activity and service factories.
 */
public final class CardListActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    /**
     * The field initialiser runs before the constructor body, so self is already set when it is
     * passed to the providers below.
     */
    public final CardListActivitySubcomponent self = this;
    /** Alias of self, read by the providers that name it so (CartProvider, ConfigProvider, StoreProvider). */
    public final CardListActivitySubcomponent subcomponent = this;
    /**
     * Field names do not tell which class a provider serves. The binding is fixed by the map key
     * in inject(); for example, homeSubcomponentFactory serves CardDeactivateFragment.
     */
    /* Providers that no file holds (their fragments are registered with other injectors):
    public CardOptionInjectorFactoryProvider forceUpdateSubcomponentFactory;
    public CardRegisterInjectorFactoryProvider withdrawnSubcomponentFactory;
    public LocaleFactoryProvider webLoginSubcomponentFactory;
    */
    public CardListInjectorFactoryProvider registrationSubcomponentFactory;
    /* Providers that no file holds (their fragments are registered with other injectors):
    public CardMenuInjectorFactoryProvider deepLinkSubcomponentFactory;
    public TokenFactoryProvider homeSubcomponentFactory;
    public DataSourceProvider webViewSubcomponentFactory;
    public RepositoryProviderB maintenanceSubcomponentFactory;
    public ConfirmDeactivateInjectorFactoryProvider productSearchSubcomponentFactory;
    public CartProvider onboardingSubcomponentFactory;
    public StoreProvider fcmServiceSubcomponentFactory;
    public ConfigProvider cardSubcomponentFactory;
    */

    public CardListActivitySubcomponent(AppComponent appComponent2) {
        this.appComponent = appComponent2;
        // Each provider is created once per subcomponent and keeps a reference back to it. It
        // builds nothing until get() is called.
        /* Providers that no file holds:
        this.homeSubcomponentFactory = new TokenFactoryProvider(this.self);
        this.webLoginSubcomponentFactory = new LocaleFactoryProvider(this.self);
        */
        this.registrationSubcomponentFactory = new CardListInjectorFactoryProvider(this.self);
        /* Providers that no file holds:
        this.deepLinkSubcomponentFactory = new CardMenuInjectorFactoryProvider(this.self);
        this.forceUpdateSubcomponentFactory = new CardOptionInjectorFactoryProvider(this.self);
        this.withdrawnSubcomponentFactory = new CardRegisterInjectorFactoryProvider(this.self);
        this.maintenanceSubcomponentFactory = new RepositoryProviderB(this.self);
        this.webViewSubcomponentFactory = new DataSourceProvider(this.self);
        this.productSearchSubcomponentFactory = new ConfirmDeactivateInjectorFactoryProvider(this.self);
        this.onboardingSubcomponentFactory = new CartProvider(this.self);
        this.fcmServiceSubcomponentFactory = new StoreProvider(this.self);
        this.cardSubcomponentFactory = new ConfigProvider(this.self);
        */
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call. The map is keyed by class and has 30
     * entries, matching builder(30): 18 activity and service factories taken from AppComponent,
     * then 12 fragment factories from this subcomponent. A fragment class missing from this map
     * cannot be injected through CardListActivity. The second argument is InjectorMap.EMPTY, so it
     * adds no further bindings.
     */
    public final void inject(Object obj) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(30);
        builder.put(HomeActivity.class, this.appComponent.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, this.appComponent.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, this.appComponent.notificationFactory);
        builder.put(DeepLinkActivity.class, this.appComponent.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, this.appComponent.basketFactory);
        builder.put(WithdrawnActivity.class, this.appComponent.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, this.appComponent.maintenanceModeFactory);
        builder.put(WebViewActivity.class, this.appComponent.webViewFactory);
        builder.put(ProductSearchActivity.class, this.appComponent.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, this.appComponent.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, this.appComponent.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, this.appComponent.oneTrustFactory);
        builder.put(FcmService.class, this.appComponent.fcmFactory);
        builder.put(BankRegistrationActivity.class, this.appComponent.bankRegistrationFactory);
        builder.put(CardListActivity.class, this.appComponent.cardListFactory);
        builder.put(CardRegistrationActivity.class, this.appComponent.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, this.appComponent.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, this.appComponent.dPayRegistrationFactory);
        /* Registered below, with the injectors made for them (their providers here are no file's):
        builder.put(CardDeactivateFragment.class, this.homeSubcomponentFactory);
        builder.put(RemovePaymentDialogFragment.class, this.webLoginSubcomponentFactory);
        */
        builder.put(CardListFragment.class, this.registrationSubcomponentFactory);
        // The card migration form (app.webview2.CreditCardMigrationFragment), filled from the app component.
        builder.put(CreditCardMigrationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<CreditCardMigrationFragment>) instance -> new CreditCardMigrationFragmentMembersInjector(appComponent));
        // The two tabs (payment methods, settings), the withdrawal screen and its dialogs, each filled from the app component.
        builder.put(app.payment2.PaymentCardTabFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<app.payment2.PaymentCardTabFragment>) instance -> new PaymentCardTabFragmentInjector(appComponent));
        builder.put(CardSettingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<CardSettingFragment>) instance -> new SplashMembersInjector2(appComponent));
        builder.put(CardDeactivateFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                new CardDeactivateSubcomponentFactory(appComponent, this.self));
        builder.put(ConfirmDeactivateDialog.class, new ReviewSubcomponentFactoryProvider(this.self));
        builder.put(WithdrawErrorDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<WithdrawErrorDialog>) instance -> new WithdrawErrorDialogInjector(appComponent));
        // The removal dialog and the option and add sheets of the card list, with the injectors made for them.
        builder.put(app.payment2.RemovePaymentDialogFragment.class, new LocaleFactoryProvider(this.self));
        builder.put(CardMenuBottomSheet.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                new CardMenuInjectorFactory(appComponent, this.self));
        builder.put(app.payment2.CardOptionSheet.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                new CardOptionSheetSubcomponentFactory(appComponent, this.self));
        builder.put(app.payment2.CardRegisterSheet.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                new CardRegisterSubcomponentFactory(appComponent, this.self));
        /* Registered above, with the injectors made for them; these providers are no file's, and
           app.webpage.WebPageFragment is in no file:
        builder.put(CardMenuBottomSheet.class, this.deepLinkSubcomponentFactory);
        builder.put(CardOptionSheet.class, this.forceUpdateSubcomponentFactory);
        builder.put(CardRegisterSheet.class, this.withdrawnSubcomponentFactory);
        builder.put(CardSettingFragment.class, this.maintenanceSubcomponentFactory);
        builder.put(PaymentCardTabFragment.class, this.webViewSubcomponentFactory);
        builder.put(ConfirmDeactivateDialog.class, this.productSearchSubcomponentFactory);
        builder.put(WithdrawErrorDialog.class, this.onboardingSubcomponentFactory);
        builder.put(WebPageFragment.class, this.fcmServiceSubcomponentFactory);
        builder.put(CreditCardMigrationFragment.class, this.cardSubcomponentFactory);
        */
        ((CardListActivity) obj).androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
    }
}
