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
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.navigation.Navigator;

/**
 * Component for one DeepLinkActivity. It holds the app component and the activity, creates one
 * factory provider per fragment type, and injects the activity itself. Fragment injectors created
 * through it get their navigator from navigator() here, so it is bound to this activity.
 */
public final class DeepLinkActivityComponent implements AndroidInjector {
    /**
     * This is a self reference that factory providers read as component.deepLinkActivityComponent
     * when they build fragment injector factories. It always equals this.
     */
    public final DeepLinkActivityComponent deepLinkActivityComponent = this;
    /** The same self reference and the app component, under the names other providers read. */
    public final DeepLinkActivityComponent self = this;
    public final DeepLinkActivityComponent selfComponent = this;
    public final AppComponent parentComponent;
    public final AppComponent appComponent;
    public final DeepLinkActivity deepLinkActivity;
    /**
     * Each provider field is created once in the constructor and reused by every androidInjector()
     * call. Each one is registered there under exactly one fragment class.
     */
    public DeepLinkProductListFragmentFactoryProvider productListFragmentFactoryProvider;
    /* Not in the build: the fragments of these entries (catalog.CatalogFragment and the rest),
       which no file holds, nor their providers.
    public DeepLinkCatalogFragmentFactoryProvider catalogFragmentFactoryProvider;
    public DeepLinkProductDetailFragmentFactoryProvider productDetailFragmentFactoryProvider;
    public DeepLinkStoreDetailFragmentFactoryProvider storeDetailFragmentFactoryProvider;
    public DeepLinkFavoriteFragmentFactoryProvider favoriteFragmentFactoryProvider;
    public DeepLinkCartFragmentFactoryProvider cartFragmentFactoryProvider;
    public DeepLinkCartItemFragmentFactoryProvider cartItemFragmentFactoryProvider;
    public DeepLinkCouponFragmentFactoryProvider couponFragmentFactoryProvider;
    public DeepLinkMemberFragmentFactoryProvider memberFragmentFactoryProvider;
    public DeepLinkMemberCardFragmentFactoryProvider memberCardFragmentFactoryProvider;
    public DeepLinkOrderHistoryFragmentFactoryProvider orderHistoryFragmentFactoryProvider;
    public DeepLinkNewsFragmentFactoryProvider newsFragmentFactoryProvider;
    public DeepLinkAccountFragmentFactoryProvider accountFragmentFactoryProvider;
    public DeepLinkSettingsFragmentFactoryProvider settingsFragmentFactoryProvider;
    public DeepLinkNotificationSettingsFragmentFactoryProvider notificationSettingsFragmentFactoryProvider;
    public DeepLinkLanguageSettingsFragmentFactoryProvider languageSettingsFragmentFactoryProvider;
    public DeepLinkPrivacySettingsFragmentFactoryProvider privacySettingsFragmentFactoryProvider;
    public DeepLinkAccountEditFragmentFactoryProvider accountEditFragmentFactoryProvider;
    public DeepLinkBarcodeFragmentFactoryProvider barcodeFragmentFactoryProvider;
    public DeepLinkReviewFragmentFactoryProvider reviewFragmentFactoryProvider;
    public DeepLinkOrderDetailFragmentFactoryProvider orderDetailFragmentFactoryProvider;
    public DeepLinkWebFragmentFactoryProvider webFragmentFactoryProvider;
    public DeepLinkWebDialogFragmentFactoryProvider webDialogFragmentFactoryProvider;
    public DeepLinkRankingFragmentFactoryProvider rankingFragmentFactoryProvider;
    public DeepLinkCampaignFragmentFactoryProvider campaignFragmentFactoryProvider;
    public DeepLinkInventoryFragmentFactoryProvider inventoryFragmentFactoryProvider;
    public DeepLinkProductReviewFragmentFactoryProvider productReviewFragmentFactoryProvider;
    public DeepLinkProductImageFragmentFactoryProvider productImageFragmentFactoryProvider;
    public DeepLinkProductSizeFragmentFactoryProvider productSizeFragmentFactoryProvider;
    public DeepLinkProductColorFragmentFactoryProvider productColorFragmentFactoryProvider;
    public DeepLinkSizeGuideFragmentFactoryProvider sizeGuideFragmentFactoryProvider;
    */
    public DeepLinkSearchFragmentFactoryProvider searchFragmentFactoryProvider;
    public DeepLinkProductSearchFragmentFactoryProvider productSearchFragmentFactoryProvider;
    public DeepLinkStoreListFragmentFactoryProvider storeListFragmentFactoryProvider;
    /* Not in the build: the fragments of these entries (productsearch.ProductSearchResultFragment
       and the rest), which no file holds, nor their providers; onboarding.OnboardingPageFragment
       has no injector in the build.
    public DeepLinkProductSearchResultFragmentFactoryProvider productSearchResultFragmentFactoryProvider;
    public DeepLinkProductSearchFilterFragmentFactoryProvider productSearchFilterFragmentFactoryProvider;
    public DeepLinkStyleFragmentFactoryProvider styleFragmentFactoryProvider;
    public DeepLinkPaymentFragmentFactoryProvider paymentFragmentFactoryProvider;
    public DeepLinkPaymentMethodFragmentFactoryProvider paymentMethodFragmentFactoryProvider;
    public DeepLinkPaymentHistoryFragmentFactoryProvider paymentHistoryFragmentFactoryProvider;
    public DeepLinkWebBottomSheetFragmentFactoryProvider webBottomSheetFragmentFactoryProvider;
    public DeepLinkSearchHistoryFragmentFactoryProvider searchHistoryFragmentFactoryProvider;
    public DeepLinkRecommendationFragmentFactoryProvider recommendationFragmentFactoryProvider;
    public DeepLinkRecommendationListFragmentFactoryProvider recommendationListFragmentFactoryProvider;
    public DeepLinkProductFragmentFactoryProvider productFragmentFactoryProvider;
    public DeepLinkMessageFragmentFactoryProvider messageFragmentFactoryProvider;
    public DeepLinkScannerFragmentFactoryProvider scannerFragmentFactoryProvider;
    public DeepLinkMemberQrFragmentFactoryProvider memberQrFragmentFactoryProvider;
    public DeepLinkInventoryDetailFragmentFactoryProvider inventoryDetailFragmentFactoryProvider;
    public DeepLinkOnboardingPageFragmentFactoryProvider onboardingPageFragmentFactoryProvider;
    */

    /**
     * appComponent and deepLinkActivity are assigned before the providers are created. Each
     * provider is handed this while construction is still running.
     * DeepLinkSearchFragmentFactoryProvider only stores it and reads appComponent later in get(),
     * so it does not touch unassigned fields.
     */
    public DeepLinkActivityComponent(AppComponent appComponent, DeepLinkActivity deepLinkActivity) {
        this.appComponent = appComponent;
        this.parentComponent = appComponent;
        this.deepLinkActivity = deepLinkActivity;
        productListFragmentFactoryProvider = new DeepLinkProductListFragmentFactoryProvider(this);
        /* Not in the build: these fragments.
        catalogFragmentFactoryProvider = new DeepLinkCatalogFragmentFactoryProvider(this);
        productDetailFragmentFactoryProvider = new DeepLinkProductDetailFragmentFactoryProvider(this);
        storeDetailFragmentFactoryProvider = new DeepLinkStoreDetailFragmentFactoryProvider(this);
        favoriteFragmentFactoryProvider = new DeepLinkFavoriteFragmentFactoryProvider(this);
        cartFragmentFactoryProvider = new DeepLinkCartFragmentFactoryProvider(this);
        cartItemFragmentFactoryProvider = new DeepLinkCartItemFragmentFactoryProvider(this);
        couponFragmentFactoryProvider = new DeepLinkCouponFragmentFactoryProvider(this);
        memberFragmentFactoryProvider = new DeepLinkMemberFragmentFactoryProvider(this);
        memberCardFragmentFactoryProvider = new DeepLinkMemberCardFragmentFactoryProvider(this);
        orderHistoryFragmentFactoryProvider = new DeepLinkOrderHistoryFragmentFactoryProvider(this);
        newsFragmentFactoryProvider = new DeepLinkNewsFragmentFactoryProvider(this);
        accountFragmentFactoryProvider = new DeepLinkAccountFragmentFactoryProvider(this);
        settingsFragmentFactoryProvider = new DeepLinkSettingsFragmentFactoryProvider(this);
        notificationSettingsFragmentFactoryProvider = new DeepLinkNotificationSettingsFragmentFactoryProvider(this);
        languageSettingsFragmentFactoryProvider = new DeepLinkLanguageSettingsFragmentFactoryProvider(this);
        privacySettingsFragmentFactoryProvider = new DeepLinkPrivacySettingsFragmentFactoryProvider(this);
        accountEditFragmentFactoryProvider = new DeepLinkAccountEditFragmentFactoryProvider(this);
        barcodeFragmentFactoryProvider = new DeepLinkBarcodeFragmentFactoryProvider(this);
        reviewFragmentFactoryProvider = new DeepLinkReviewFragmentFactoryProvider(this);
        orderDetailFragmentFactoryProvider = new DeepLinkOrderDetailFragmentFactoryProvider(this);
        webFragmentFactoryProvider = new DeepLinkWebFragmentFactoryProvider(this);
        webDialogFragmentFactoryProvider = new DeepLinkWebDialogFragmentFactoryProvider(this);
        rankingFragmentFactoryProvider = new DeepLinkRankingFragmentFactoryProvider(this);
        campaignFragmentFactoryProvider = new DeepLinkCampaignFragmentFactoryProvider(this);
        inventoryFragmentFactoryProvider = new DeepLinkInventoryFragmentFactoryProvider(this);
        productReviewFragmentFactoryProvider = new DeepLinkProductReviewFragmentFactoryProvider(this);
        productImageFragmentFactoryProvider = new DeepLinkProductImageFragmentFactoryProvider(this);
        productSizeFragmentFactoryProvider = new DeepLinkProductSizeFragmentFactoryProvider(this);
        productColorFragmentFactoryProvider = new DeepLinkProductColorFragmentFactoryProvider(this);
        sizeGuideFragmentFactoryProvider = new DeepLinkSizeGuideFragmentFactoryProvider(this);
        */
        // This provider backs the app.search2.SearchFragment entry in androidInjector(). Its get()
        // builds a DeepLinkSearchFragmentInjectorFactory from this component.
        searchFragmentFactoryProvider = new DeepLinkSearchFragmentFactoryProvider(this);
        productSearchFragmentFactoryProvider = new DeepLinkProductSearchFragmentFactoryProvider(this);
        storeListFragmentFactoryProvider = new DeepLinkStoreListFragmentFactoryProvider(this);
        /* Not in the build: these fragments, and OnboardingPageFragment's injector.
        productSearchResultFragmentFactoryProvider = new DeepLinkProductSearchResultFragmentFactoryProvider(this);
        productSearchFilterFragmentFactoryProvider = new DeepLinkProductSearchFilterFragmentFactoryProvider(this);
        styleFragmentFactoryProvider = new DeepLinkStyleFragmentFactoryProvider(this);
        paymentFragmentFactoryProvider = new DeepLinkPaymentFragmentFactoryProvider(this);
        paymentMethodFragmentFactoryProvider = new DeepLinkPaymentMethodFragmentFactoryProvider(this);
        paymentHistoryFragmentFactoryProvider = new DeepLinkPaymentHistoryFragmentFactoryProvider(this);
        webBottomSheetFragmentFactoryProvider = new DeepLinkWebBottomSheetFragmentFactoryProvider(this);
        searchHistoryFragmentFactoryProvider = new DeepLinkSearchHistoryFragmentFactoryProvider(this);
        recommendationFragmentFactoryProvider = new DeepLinkRecommendationFragmentFactoryProvider(this);
        recommendationListFragmentFactoryProvider = new DeepLinkRecommendationListFragmentFactoryProvider(this);
        productFragmentFactoryProvider = new DeepLinkProductFragmentFactoryProvider(this);
        messageFragmentFactoryProvider = new DeepLinkMessageFragmentFactoryProvider(this);
        scannerFragmentFactoryProvider = new DeepLinkScannerFragmentFactoryProvider(this);
        memberQrFragmentFactoryProvider = new DeepLinkMemberQrFragmentFactoryProvider(this);
        inventoryDetailFragmentFactoryProvider = new DeepLinkInventoryDetailFragmentFactoryProvider(this);
        onboardingPageFragmentFactoryProvider = new DeepLinkOnboardingPageFragmentFactoryProvider(this);
        */
    }

    /**
     * Fills the activity's fields from app-level providers and from this component. The cast
     * throws ClassCastException for anything that is not a DeepLinkActivity.
     */
    @Override
    public final void inject(Object o) {
        DeepLinkActivity activity = (DeepLinkActivity) o;
        AppComponent app = appComponent;
        activity.viewModelFactory = AppComponent.createViewModelFactory(app);
        // navigator() builds a new Navigator bound to deepLinkActivity. Fragments injected later
        // through this component get separate Navigator instances, not this one.
        activity.navigator = navigator();
        activity.storeDetailUseCase = AppComponent.createBasketSummary(app);
        // The created instance is not kept.
        crash.CrashReporter.getInstance();
        // A fresh dispatching injector is built on every inject. The activity hands it to its
        // fragments, so every fragment class they inject needs an entry in androidInjector().
        activity.androidInjector = androidInjector();
        activity.startUseCase = app.createAppConfig();
        activity.firebaseAnalyticsManager = app.firebaseAnalyticsManager.get();
        // FlexibleUpdateHelper is not taken from a provider. It is constructed here from the flexible
        // update view model and a separate analytics get() call.
        activity.flexibleUpdateHelper = new FlexibleUpdateHelper(AppComponent.createFlexibleUpdateViewModel(app), app.firebaseAnalyticsManager.get());
        activity.appsFlyerManager = app.appsFlyerManagerProvider.get();
        activity.regionPreferences = app.regionPreferences.get();
        activity.sessionManager = app.sessionManager.get();
        activity.endpoint = app.getEndpoint();
        activity.oneTrustHelper = app.consentManager.get();
    }

    // Injector factories keyed by the activity, service or fragment class they inject.
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // The 68 here equals the number of registrations below: 18 activity and service entries,
        // then 50 fragment entries. Adding or removing a line changes that count.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(68);
        Class<HomeActivity> homeActivityClass = HomeActivity.class;
        AppComponent app = appComponent;
        // The activity and service entries reuse the app component's factory providers. Only the
        // fragment entries further down use providers owned by this component.
        builder.put(homeActivityClass, app.homeActivityInjectorFactoryProvider);
        builder.put(NewWebLoginActivity.class, app.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, app.notificationFactory);
        // DeepLinkActivity is registered too, with the same app-level factory provider used for
        // the first injection of this activity.
        builder.put(DeepLinkActivity.class, app.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, app.forceUpdateActivityInjectorFactoryProvider);
        builder.put(WithdrawnActivity.class, app.withdrawnActivityInjectorFactoryProvider);
        builder.put(MaintenanceModeActivity.class, app.maintenanceModeActivityInjectorFactoryProvider);
        builder.put(WebViewActivity.class, app.webViewFactory);
        builder.put(ProductSearchActivity.class, app.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, app.onboardingFlutterActivityInjectorFactoryProvider);
        builder.put(CountrySwitcherFlutterActivity.class, app.countrySwitcherFlutterActivityInjectorFactoryProvider);
        builder.put(OneTrustFlutterActivity.class, app.oneTrustFlutterActivityInjectorFactoryProvider);
        builder.put(FcmService.class, app.fcmFactory);
        builder.put(BankRegistrationActivity.class, app.bankRegistrationFactory);
        builder.put(CardListActivity.class, app.cardListFactory);
        builder.put(CardRegistrationActivity.class, app.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, app.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, app.dPayRegistrationFactory);
        // From here on, the fragment entries are keyed by the exact fragment class. Dagger's
        // dispatching injector looks up the runtime class of the instance, so a subclass does not
        // match its parent's entry.
        builder.put(app.category.ProductListFragment.class, productListFragmentFactoryProvider);
        /* Not in the build: these fragments; review.ReviewFragment is registered below, with the
           injector made for it.
        builder.put(catalog.CatalogFragment.class, catalogFragmentFactoryProvider);
        builder.put(product.ProductDetailFragment.class, productDetailFragmentFactoryProvider);
        builder.put(store.StoreDetailFragment.class, this.storeDetailFragmentFactoryProvider);
        builder.put(favorite.FavoriteFragment.class, favoriteFragmentFactoryProvider);
        builder.put(cart.CartFragment.class, cartFragmentFactoryProvider);
        builder.put(cart.CartItemFragment.class, cartItemFragmentFactoryProvider);
        builder.put(coupon.CouponFragment.class, couponFragmentFactoryProvider);
        builder.put(member.MemberFragment.class, memberFragmentFactoryProvider);
        builder.put(member.MemberCardFragment.class, memberCardFragmentFactoryProvider);
        builder.put(order.OrderHistoryFragment.class, orderHistoryFragmentFactoryProvider);
        builder.put(news.NewsFragment.class, newsFragmentFactoryProvider);
        builder.put(account.AccountFragment.class, accountFragmentFactoryProvider);
        builder.put(settings.SettingsFragment.class, settingsFragmentFactoryProvider);
        builder.put(settings.NotificationSettingsFragment.class, notificationSettingsFragmentFactoryProvider);
        builder.put(settings.LanguageSettingsFragment.class, languageSettingsFragmentFactoryProvider);
        builder.put(settings.PrivacySettingsFragment.class, privacySettingsFragmentFactoryProvider);
        builder.put(account.AccountEditFragment.class, accountEditFragmentFactoryProvider);
        builder.put(barcode.BarcodeFragment.class, barcodeFragmentFactoryProvider);
        builder.put(review.ReviewFragment.class, reviewFragmentFactoryProvider);
        builder.put(order.OrderDetailFragment.class, orderDetailFragmentFactoryProvider);
        builder.put(web.WebFragment.class, webFragmentFactoryProvider);
        builder.put(web.WebDialogFragment.class, webDialogFragmentFactoryProvider);
        builder.put(ranking.RankingFragment.class, rankingFragmentFactoryProvider);
        builder.put(campaign.CampaignFragment.class, campaignFragmentFactoryProvider);
        builder.put(inventory.InventoryFragment.class, inventoryFragmentFactoryProvider);
        builder.put(product.ProductReviewFragment.class, productReviewFragmentFactoryProvider);
        builder.put(product.ProductImageFragment.class, productImageFragmentFactoryProvider);
        builder.put(product.ProductSizeFragment.class, productSizeFragmentFactoryProvider);
        builder.put(product.ProductColorFragment.class, productColorFragmentFactoryProvider);
        builder.put(sizeguide.SizeGuideFragment.class, sizeGuideFragmentFactoryProvider);
        */
        // The key must stay app.search2.SearchFragment to match the cast in
        // DeepLinkSearchFragmentInjectorFactory. Any other class here would make create() throw
        // ClassCastException.
        builder.put(app.search2.SearchFragment.class, searchFragmentFactoryProvider);
        // The message box, with the injector made for this component.
        builder.put(app.message2.MessageListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new MessageListFragmentSubcomponentFactory(appComponent, this));
        // The web page of a link (Navigator.openWebView), with this activity's navigator.
        builder.put(web.WebLoginBrowserFragment.class, new WebPageInjectorFactoryProvider(appComponent, this::navigator));
        // A product's review list, with the view models of the app component.
        builder.put(review.ReviewFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new ReviewFragmentInjectorFactory(appComponent));
        // The screens that Navigator opens over this activity too, with the injectors made for
        // this component: the message box's push prompt, the settings, the colour and size menu
        // and the navigation dialog.
        builder.put(app.message2.PushNotificationDialog.class, new DeepLinkSubcomponentFactoryProvider(this));
        builder.put(withdrawal.WithdrawalFragment.class, new LegalSubcomponentFactoryProvider(this));
        builder.put(app.account2.AccountLogoutFragment.class, new NewWebLoginSubcomponentFactoryProvider(this));
        builder.put(app.settings2.ShoppingPreferenceSettingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new ShoppingPreferenceSubcomponentFactory(appComponent, this));
        builder.put(app.settings2.AppSettingFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new AppSettingFragmentSubcomponentFactory(appComponent, this));
        builder.put(app.torrano.TorraNoActionMenuDialog.class, new DeepLinkTorraNoActionMenuDialogInjectorFactoryProvider(this));
        builder.put(permission.PermissionFragment.class, new ConnectivityProvider(this));
        builder.put(app.settings2.IqChatSettingFragment.class, new AccountRegistrationSubcomponentFactory2Provider(this));
        builder.put(app.flutter3.FlutterNavigationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new FlutterNavigationInjectorFactory(appComponent, this));
        // The category page of a gender, with the injector made for this component.
        builder.put(app.category.NewCategoryContentFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new NewCategoryContentFragmentSubcomponentFactory(appComponent, this));
        // The account menu (Navigator.openAccountDialog: the app scheme's account links).
        builder.put(app.account2.AccountSettingFragment.class, new AccountSettingFactoryProvider(this));
        builder.put(productsearch.ProductSearchFragment.class, productSearchFragmentFactoryProvider);
        builder.put(store.StoreListFragment.class, storeListFragmentFactoryProvider);
        /* Not in the build: these fragments, and OnboardingPageFragment's injector.
        builder.put(productsearch.ProductSearchResultFragment.class, productSearchResultFragmentFactoryProvider);
        builder.put(productsearch.ProductSearchFilterFragment.class, productSearchFilterFragmentFactoryProvider);
        builder.put(style.StyleFragment.class, styleFragmentFactoryProvider);
        builder.put(payment.PaymentFragment.class, paymentFragmentFactoryProvider);
        builder.put(payment.PaymentMethodFragment.class, paymentMethodFragmentFactoryProvider);
        builder.put(payment.PaymentHistoryFragment.class, paymentHistoryFragmentFactoryProvider);
        builder.put(web.WebBottomSheetFragment.class, webBottomSheetFragmentFactoryProvider);
        builder.put(search.SearchHistoryFragment.class, searchHistoryFragmentFactoryProvider);
        builder.put(recommendation.RecommendationFragment.class, recommendationFragmentFactoryProvider);
        builder.put(recommendation.RecommendationListFragment.class, recommendationListFragmentFactoryProvider);
        builder.put(product.ProductFragment.class, productFragmentFactoryProvider);
        builder.put(message.MessageFragment.class, messageFragmentFactoryProvider);
        builder.put(scanner.ScannerFragment.class, scannerFragmentFactoryProvider);
        builder.put(member.MemberQrFragment.class, memberQrFragmentFactoryProvider);
        builder.put(inventory.InventoryDetailFragment.class, inventoryDetailFragmentFactoryProvider);
        builder.put(onboarding.OnboardingPageFragment.class, onboardingPageFragmentFactoryProvider);
        */
        com.google.common.collect.ImmutableMap injectorFactories = builder.buildOrThrow();
        com.google.common.collect.ImmutableMap stringKeyedFactories = com.google.common.collect.ImmutableMap.of();
        // DispatchingAndroidInjector takes the class-keyed factories first and the string-keyed
        // ones second. This method registers no string keys. Injecting an instance whose class has
        // no entry fails inside dagger.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }

    /**
     * Builds a new Navigator on every call. Every instance is bound to deepLinkActivity and gets
     * its repositories, locale manager and configuration from app-level providers.
     */
    /** The Navigator of navigator(), under the name the fragment injectors call. */
    public final Navigator createActivityComponentFactory() {
        return navigator();
    }

    public final Navigator navigator() {
        AppComponent app;
        // app is assigned inside the first argument. Java evaluates arguments left to right, so
        // every later use of app sees appComponent. If the assignment moved to a later argument,
        // the earlier uses would fail definite assignment and not compile.
        return new Navigator(deepLinkActivity, AppComponent.createEndpointRequest(app = appComponent), app.commonPreferencesProvider.get(),
                app.regionPreferences.get(), app.featureFlagsConfiguration.get(), app.paymentDataManager.get(),
                app.storeSelectionLocal.get(), app.remoteConfigRemoteProvider.get(), app.abTestPreferences.get(),
                IoSchedulerFactory.provide(), MainThreadSchedulerFactory.mainThread2());
    }
}
