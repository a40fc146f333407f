package app.injection;

import app.payment2.CardDeactivateFragment;
import app.payment2.CardListFragment;
import app.payment2.CardMenuBottomSheet;
import app.payment2.CardOptionSheet;
import app.payment2.CardRegisterSheet;
import app.payment2.CardSettingFragment;
import app.payment2.ConfirmDeactivateDialog;
import app.payment2.PaymentCardTabFragment;
import app.payment2.RemovePaymentDialogFragment;
import app.payment2.WithdrawErrorDialog;
import app.webpage.WebPageFragment;
import app.webview2.CreditCardMigrationFragment;
import collect.InjectorMap;
import collect.InjectorMapFactory;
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
    /**
     * Field names do not tell which class a provider serves. The binding is fixed by the map key
     * in inject(); for example, homeSubcomponentFactory serves CardDeactivateFragment.
     */
    public CardOptionInjectorFactoryProvider forceUpdateSubcomponentFactory;
    public CardRegisterInjectorFactoryProvider withdrawnSubcomponentFactory;
    public LocaleFactoryProvider webLoginSubcomponentFactory;
    public CardListInjectorFactoryProvider registrationSubcomponentFactory;
    public CardMenuInjectorFactoryProvider deepLinkSubcomponentFactory;
    public TokenFactoryProvider homeSubcomponentFactory;
    public DataSourceProvider webViewSubcomponentFactory;
    public RepositoryProviderB maintenanceSubcomponentFactory;
    public ConfirmDeactivateInjectorFactoryProvider productSearchSubcomponentFactory;
    public CartProvider onboardingSubcomponentFactory;
    public StoreProvider fcmServiceSubcomponentFactory;
    public ConfigProvider cardSubcomponentFactory;

    public CardListActivitySubcomponent(AppComponent appComponent2) {
        this.appComponent = appComponent2;
        // Each provider is created once per subcomponent and keeps a reference back to it. It
        // builds nothing until get() is called.
        this.homeSubcomponentFactory = new TokenFactoryProvider(this.self);
        this.webLoginSubcomponentFactory = new LocaleFactoryProvider(this.self);
        this.registrationSubcomponentFactory = new CardListInjectorFactoryProvider(this.self);
        this.deepLinkSubcomponentFactory = new CardMenuInjectorFactoryProvider(this.self);
        this.forceUpdateSubcomponentFactory = new CardOptionInjectorFactoryProvider(this.self);
        this.withdrawnSubcomponentFactory = new CardRegisterInjectorFactoryProvider(this.self);
        this.maintenanceSubcomponentFactory = new RepositoryProviderB(this.self);
        this.webViewSubcomponentFactory = new DataSourceProvider(this.self);
        this.productSearchSubcomponentFactory = new ConfirmDeactivateInjectorFactoryProvider(this.self);
        this.onboardingSubcomponentFactory = new CartProvider(this.self);
        this.fcmServiceSubcomponentFactory = new StoreProvider(this.self);
        this.cardSubcomponentFactory = new ConfigProvider(this.self);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call. The map is keyed by class and has 30
     * entries, matching builder(30): 18 activity and service factories taken from AppComponent,
     * then 12 fragment factories from this subcomponent. A fragment class missing from this map
     * cannot be injected through CardListActivity. The second argument is InjectorMap.EMPTY, so it
     * adds no further bindings.
     */
    public final void inject(Object obj) {
        ((CardListActivity) obj).androidInjector = new DispatchingAndroidInjector<>(InjectorMapFactory.builder(30).put(HomeActivity.class, this.appComponent.remoteConfigFactory).put(NewWebLoginActivity.class, this.appComponent.pageCacheFactory).put(AccountRegistrationActivity.class, this.appComponent.notificationFactory).put(DeepLinkActivity.class, this.appComponent.accountFactory).put(ForceUpdateActivity.class, this.appComponent.basketFactory).put(WithdrawnActivity.class, this.appComponent.withdrawnFactory).put(MaintenanceModeActivity.class, this.appComponent.maintenanceModeFactory).put(WebViewActivity.class, this.appComponent.webViewFactory).put(ProductSearchActivity.class, this.appComponent.productSearchFactory).put(OnboardingFlutterActivity.class, this.appComponent.onboardingFlutterFactory).put(CountrySwitcherFlutterActivity.class, this.appComponent.countrySwitcherFactory).put(OneTrustFlutterActivity.class, this.appComponent.oneTrustFlutterFactory).put(FcmService.class, this.appComponent.fcmServiceFactory).put(BankRegistrationActivity.class, this.appComponent.bankRegistrationFactory).put(CardListActivity.class, this.appComponent.cardListFactory).put(CardRegistrationActivity.class, this.appComponent.cardRegistrationFactory).put(OnboardingActivity.class, this.appComponent.onboardingFactory).put(DPayRegistrationActivity.class, this.appComponent.dPayRegistrationFactory).put(CardDeactivateFragment.class, this.homeSubcomponentFactory).put(RemovePaymentDialogFragment.class, this.webLoginSubcomponentFactory).put(CardListFragment.class, this.registrationSubcomponentFactory).put(CardMenuBottomSheet.class, this.deepLinkSubcomponentFactory).put(CardOptionSheet.class, this.forceUpdateSubcomponentFactory).put(CardRegisterSheet.class, this.withdrawnSubcomponentFactory).put(CardSettingFragment.class, this.maintenanceSubcomponentFactory).put(PaymentCardTabFragment.class, this.webViewSubcomponentFactory).put(ConfirmDeactivateDialog.class, this.productSearchSubcomponentFactory).put(WithdrawErrorDialog.class, this.onboardingSubcomponentFactory).put(WebPageFragment.class, this.fcmServiceSubcomponentFactory).put(CreditCardMigrationFragment.class, this.cardSubcomponentFactory).build(), InjectorMap.EMPTY);
    }
}
