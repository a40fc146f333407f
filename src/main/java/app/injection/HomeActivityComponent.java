package app.injection;

/* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
import app.account2.AccountLogoutFragment;
import app.account2.AccountSettingFragment;
import cartadded.CartAddedDialog;
import app.catalogue.ui.BackInStockRegisterCompletedDialog;
import app.catalogue.ui.CatalogueDialogFragment;
import app.category.CategoryFragment;
import app.category.NewCategoryContentFragment;
import app.category.ProductListFragment;
*/
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
/* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
import app.favoritemenu.FavoriteActionMenuDialog;
import app.torrano.TorraNoActionMenuDialog;
import app.flutter3.FlutterNavigationFragment;
*/
import app.flutter2.FlutterSingleContainerFragment;
import app.home3.HomeFragment;
import app.home3.CouponAppealDialog;
/* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
import app.home3.CouponAppealDialog;
import app.home3.HomeFragment;
*/
import app.iq.chat.IqChatRepositoryImpl;
/* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
import app.message2.MessageFragment;
import app.message2.MessageListFragment;
import app.message2.PushNotificationDialog;
*/
import app.navigation.Navigator;
/* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
import app.order.status2.OrderStatusFragment;
import app.paycard.PayCardDetailFragment;
import app.paycard.PayCardDialogFragment;
import paycard.PayCardFragment;
import app.paycard.PayCardSetupFragment;
import permission.PermissionFragment;
import pickup.OrderPickBottomSheet;
import app.pickup.PickupFragment;
import pickup.PickupStoreChangeSheet;
import app.productlist.ProductListFrequentlyBoughtFragment;
import app.productlist.ProductListTabFragment;
import app.productlist.ProductRankingListFragment;
import app.productlist.ProductRecentlyViewedFragment;
import app.productlist.ProductRecommendationFragment;
import app.productlist.RankingCellFactory;
import app.productlist.RankingListTabFragment;
import app.register.RegisterFragment;
import app.settings2.AppSettingFragment;
import app.settings2.IqChatSettingFragment;
import app.settings2.RecheckNotificationDialogFragment;
import app.settings2.SettingsFragment;
import app.settings2.ShoppingPreferenceSettingFragment;
import storefilter.StoreListFilterDialog;
import app.storeselect.OfflineErrorBottomSheet;
import app.storeselect.StoreSelectionFragment;
import app.webview.WebDialogFragment;
import app.webview.WebViewFragment;
import withdrawal.WithdrawalFragment;
*/
import product.sort.SortFragment;
import productsearch.ProductSearchFragment;
import app.search.SearchContentsFragment;
import app.search.SearchSuggestionFragment;
import app.search.filter.SearchFilterDialogFragment;
import app.search.filter.SingleFilterFragment;
import app.search2.SearchFragment;
import app.webview.WebLoginFragment;
import app.webview2.CreditCardMigrationFragment;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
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
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Activity-scoped injector for HomeActivity. It holds one injector-factory provider for each
 * fragment or dialog class that can be injected while hosted by this activity. Each provider gets
 * this component, so child injectors can reuse the activity reference and build Navigators from
 * it.
 */
public final class HomeActivityComponent implements AndroidInjector {
    /**
     * Alias of this. Factories such as ConfigProviderFactory read it, with appComponent, on every
     * get() to build child injectors.
     */
    public final HomeActivityComponent self;

    public final AppComponent appComponent;
    public final HomeActivity homeActivity;
    /**
     * There are 55 provider fields, each used in exactly one b(...) pairing in
     * injectorsOfDeferredActivityInjectorFactoryAndServiceInjectorFactory. Go by that pairing, not
     * the field name, to find which class a provider serves.
     */
    /* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
    public AppSettingsActivitySubcomponentFactory userSessionProvider;
    public ProductListTabInjectorFactoryProvider paymentCardListProvider;
    public AnimationSettingsActivitySubcomponentFactory landingSessionProvider;
    public StoreSelectionInjectorFactoryProvider paypalAuth0CallbackActivitySubcomponentBuilderProvider;
    public TorraNoActionMenuInjectorFactoryProvider appealTimelineProvider;
    public IapPurchaseActivitySubcomponentBuilder linkedAccountResultCallbackProvider;
    public NotificationSettingsActivitySubcomponentBuilder claimProvider;
    public PermissionInjectorFactoryProvider designProvider;
    public Collection cartsActivitySubcomponentBuilderProvider;
    public ConfigProviderFactory sortActivitySubcomponentBuilderProvider;
    public LanguageSettingsActivityBuilder cartActivitySubcomponentBuilderProvider;
    public PushSettingsActivityBuilder filterActivitySubcomponentBuilderProvider;
    public AnswersFragmentSubcomponentFactory searchListActivitySubcomponentBuilderProvider;
    public AccountLogoutInjectorFactoryProvider myUniqloSettingsActivitySubcomponentBuilderProvider;
    public ProviderTokenFactory informationActivityProvider;
    public WebViewFragmentInjectorFactoryProvider appealCompletionActivitySubcomponentBuilderProvider;
    public Password editActivitySubcomponentBuilderProvider;
    public MessageInjectorFactoryProvider reviewDetailsActivitySubcomponentBuilderProvider;
    public BasketProvider freshchatActivityProvider;
    public CartAddedInjectorFactoryProvider validationActivitySubcomponentBuilderProvider;
    public BasketProvider2 faqDetailActivityProvider;
    public CreditProviderFactory recommendProvider;
    public MemoryMapProviderFactory itemsActivitySubcomponentBuilderProvider;
    public EntitlementProvider categoryListActivityProvider;
    public WebviewWebViewFactory searchProvider;
    public CreditListProviderFactory signUpActivitySubcomponentBuilderProvider;
    public ProviderPoolFactory categoriesActivity2Provider;
    public GetPurchasesUseCaseBuilder membersProvider;
    public Complete orderHistoryProvider;
    public OfflineErrorInjectorFactoryProvider appealConfirmationProvider;
    public DataProviderFactory dCardDetailsProvider;
    public PayCardSetupInjectorFactoryProvider appealResultProvider;
    public PayCardDetailInjectorFactoryProvider appealVerdictActivitySubcomponentBuilderProvider;
    public PushNotificationInjectorFactoryProvider appealProcessProvider;
    public FlutterNavigationInjectorFactoryProvider reviewSubmissionCallbackActivitySubcomponentBuilderProvider;
    */
    public ProductSearchFragmentInjectorFactoryProvider googlePayCallbackActivitySubcomponentBuilderProvider;
    public SingleFilterInjectorFactoryProvider reserveConcurrentBottomRightProvider;
    public IapReceiptActivitySubcomponentBuilder reserveConcurrentBottomLeftProvider;
    public WebLoginInjectorFactoryProvider regionalSettingsActivitySubcomponentBuilderProvider;
    public AbstractInfoProvider scoreProvider;
    public MemoryListProviderFactory mapActivitySubcomponentBuilderProvider;
    public SearchContentsInjectorFactoryProvider profileActivitySubcomponentBuilderProvider;
    public AppealActivitySubcomponentBuilderFactory paymentLinkStart;
    public FlutterSingleContainerInjectorFactoryProvider userRegistrationProvider;
    public HomeFragmentInjectorFactoryProvider userSessionProvider;
    public CouponAppealDialogInjectorFactoryProvider cartActivitySubcomponentBuilderProvider2;
    /* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
    public AdjoeTrackingActivityBuilderFactory fcmActivitySubcomponentBuilderProvider;
    public GFAnalyticsComponentImpl topSubcomponentBuilderProvider;
    public FavoriteActionMenuInjectorFactoryProvider chatActivitySubcomponentBuilderProvider;
    public PickupInjectorFactoryProvider webviewActivitySubcomponentBuilderProvider;
    public CatalogueDialogInjectorFactoryProvider searchCameraActivitySubcomponentBuilderProvider;
    public UploadRationale cartActivitySubcomponentBuilderProvider2;
    public WebInjectorFactoryProvider accountActivitySubcomponentBuilderProvider;
    public Abuse loginActivitySubcomponentBuilderProvider;
    public RecheckNotificationInjectorFactoryProvider couponActivitySubcomponentBuilderProvider;
    public PayCardDialogInjectorFactoryProvider settingActivitySubcomponentBuilderProvider;
    */
    public Everything reviewSubmissionActivitySubcomponentBuilderProvider;

    /**
     * Builds all 55 providers here. They stay fixed for the component's lifetime, though the
     * public fields can be reassigned.
     */
    public HomeActivityComponent(AppComponent appComponent, HomeActivity homeActivity) {
        // self, appComponent and homeActivity are assigned before any provider is created. Every
        // provider is handed this, and reads appComponent and self from it later.
        this.self = this;
        this.appComponent = appComponent;
        this.homeActivity = homeActivity;
        /* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
        this.userSessionProvider = new AppSettingsActivitySubcomponentFactory(this);
        this.paymentCardListProvider = new ProductListTabInjectorFactoryProvider(this);
        this.landingSessionProvider = new AnimationSettingsActivitySubcomponentFactory(this);
        this.paypalAuth0CallbackActivitySubcomponentBuilderProvider = new StoreSelectionInjectorFactoryProvider(this);
        this.appealTimelineProvider = new TorraNoActionMenuInjectorFactoryProvider(this);
        this.linkedAccountResultCallbackProvider = new IapPurchaseActivitySubcomponentBuilder(this);
        this.claimProvider = new NotificationSettingsActivitySubcomponentBuilder(this);
        this.designProvider = new PermissionInjectorFactoryProvider(this);
        this.cartsActivitySubcomponentBuilderProvider = new Collection(this);
        this.sortActivitySubcomponentBuilderProvider = new ConfigProviderFactory(this);
        this.cartActivitySubcomponentBuilderProvider = new LanguageSettingsActivityBuilder(this);
        this.filterActivitySubcomponentBuilderProvider = new PushSettingsActivityBuilder(this);
        this.searchListActivitySubcomponentBuilderProvider = new AnswersFragmentSubcomponentFactory(this);
        this.myUniqloSettingsActivitySubcomponentBuilderProvider = new AccountLogoutInjectorFactoryProvider(this);
        this.informationActivityProvider = new ProviderTokenFactory(this);
        this.appealCompletionActivitySubcomponentBuilderProvider = new WebViewFragmentInjectorFactoryProvider(this);
        this.editActivitySubcomponentBuilderProvider = new Password(this);
        this.reviewDetailsActivitySubcomponentBuilderProvider = new MessageInjectorFactoryProvider(this);
        this.freshchatActivityProvider = new BasketProvider(this);
        this.validationActivitySubcomponentBuilderProvider = new CartAddedInjectorFactoryProvider(this);
        this.faqDetailActivityProvider = new BasketProvider2(this);
        this.recommendProvider = new CreditProviderFactory(this);
        this.itemsActivitySubcomponentBuilderProvider = new MemoryMapProviderFactory(this);
        this.categoryListActivityProvider = new EntitlementProvider(this);
        this.searchProvider = new WebviewWebViewFactory(this);
        this.signUpActivitySubcomponentBuilderProvider = new CreditListProviderFactory(this);
        this.categoriesActivity2Provider = new ProviderPoolFactory(this);
        this.membersProvider = new GetPurchasesUseCaseBuilder(this);
        this.orderHistoryProvider = new Complete(this);
        this.appealConfirmationProvider = new OfflineErrorInjectorFactoryProvider(this);
        this.dCardDetailsProvider = new DataProviderFactory(this);
        this.appealResultProvider = new PayCardSetupInjectorFactoryProvider(this);
        this.appealVerdictActivitySubcomponentBuilderProvider = new PayCardDetailInjectorFactoryProvider(this);
        this.appealProcessProvider = new PushNotificationInjectorFactoryProvider(this);
        this.reviewSubmissionCallbackActivitySubcomponentBuilderProvider = new FlutterNavigationInjectorFactoryProvider(this);
        */
        this.googlePayCallbackActivitySubcomponentBuilderProvider = new ProductSearchFragmentInjectorFactoryProvider(this);
        this.reserveConcurrentBottomRightProvider = new SingleFilterInjectorFactoryProvider(this);
        this.reserveConcurrentBottomLeftProvider = new IapReceiptActivitySubcomponentBuilder(this);
        this.regionalSettingsActivitySubcomponentBuilderProvider = new WebLoginInjectorFactoryProvider(this);
        this.scoreProvider = new AbstractInfoProvider(this);
        this.mapActivitySubcomponentBuilderProvider = new MemoryListProviderFactory(this);
        this.profileActivitySubcomponentBuilderProvider = new SearchContentsInjectorFactoryProvider(this);
        this.paymentLinkStart = new AppealActivitySubcomponentBuilderFactory(this);
        this.userRegistrationProvider = new FlutterSingleContainerInjectorFactoryProvider(this);
        this.userSessionProvider = new HomeFragmentInjectorFactoryProvider(this);
        this.cartActivitySubcomponentBuilderProvider2 = new CouponAppealDialogInjectorFactoryProvider(this);
        /* Not in the build as they stand (the first-commit map entries that use them stay out; see there):
        this.fcmActivitySubcomponentBuilderProvider = new AdjoeTrackingActivityBuilderFactory(this);
        this.topSubcomponentBuilderProvider = new GFAnalyticsComponentImpl(this);
        this.chatActivitySubcomponentBuilderProvider = new FavoriteActionMenuInjectorFactoryProvider(this);
        this.webviewActivitySubcomponentBuilderProvider = new PickupInjectorFactoryProvider(this);
        this.searchCameraActivitySubcomponentBuilderProvider = new CatalogueDialogInjectorFactoryProvider(this);
        this.cartActivitySubcomponentBuilderProvider2 = new UploadRationale(this);
        this.accountActivitySubcomponentBuilderProvider = new WebInjectorFactoryProvider(this);
        this.loginActivitySubcomponentBuilderProvider = new Abuse(this);
        this.couponActivitySubcomponentBuilderProvider = new RecheckNotificationInjectorFactoryProvider(this);
        this.settingActivitySubcomponentBuilderProvider = new PayCardDialogInjectorFactoryProvider(this);
        */
        this.reviewSubmissionActivitySubcomponentBuilderProvider = new Everything(this);
    }

    @Override
    public final void inject(final Object instance) {
        // Only HomeActivity is accepted. Any other type throws ClassCastException before a field
        // is set.
        HomeActivity activity = (HomeActivity) instance;
        activity.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        // A new Navigator per injection, bound to the HomeActivity given to the constructor (see
        // createPresenterDependencies).
        activity.navigator = this.createPresenterDependencies();
        activity.storeDetailUseCase = AppComponent.createBasketSummary(appComponent);
        // Called between the use-case and injector assignments. Nothing it returns is stored on
        // the activity.
        AppComponent.initNotificationSettings(appComponent);
        // A fresh dispatching injector over the map below. A fragment class with no entry there is
        // rejected by DispatchingAndroidInjector when injected through it.
        activity.androidInjector = this.createInjector();
        activity.remoteDataSource = appComponent.sessionHolder.get();
        activity.apiEndpoint = appComponent.analyticsTracker.get();
        activity.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        activity.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        activity.reactivePreferences = appComponent.startupHelper.get();
        activity.accountPreferences = appComponent.sessionManager.get();
        activity.regionPreferences = appComponent.regionPreferences.get();
        activity.startUseCase = appComponent.createAppConfig();
        // A new repository per injected activity, not shared between HomeActivity instances. The
        // IO scheduler is passed before the main-thread scheduler.
        activity.iqUseCase = new IqChatRepositoryImpl(IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2(), appComponent.iqDataManager.get(), appComponent.commonPreferencesDataManager.get(), appComponent.startupHelper.get());
        activity.paymentDataManager = appComponent.paymentDataManager.get();
        // Also built per injection. It wraps a new view model from AppComponent and the shared
        // analytics manager.
        activity.flexibleUpdateHelper = new FlexibleUpdateHelper(AppComponent.createFlexibleUpdateViewModel(appComponent), appComponent.firebaseAnalyticsManager.get());
        activity.commonPreferences = appComponent.commonPreferencesProvider.get();
        activity.oneTrustHelper = appComponent.consentManager.get();
        activity.regionInfo = appComponent.connectivityProvider.get();
    }

    /**
     * Each call builds a new map and a new DispatchingAndroidInjector. Nothing is cached between
     * calls.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.injectorsOfDeferredActivityInjectorFactoryAndServiceInjectorFactory(), com.google.common.collect.ImmutableMap.of());
    }

    private com.google.common.collect.ImmutableMap injectorsOfDeferredActivityInjectorFactoryAndServiceInjectorFactory() {
        // The argument 73 equals the number of b(...) calls below: 18 shared activity and service
        // entries plus 55 HomeActivity-scoped ones. Keep the two in step when adding or removing a
        // binding.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(73);
        // These first 18 entries match OnboardingActivityComponent exactly and use AppComponent's
        // factories. Lookup is by exact class, so a subclass needs its own entry.
        builder.put(HomeActivity.class, appComponent.remoteConfigFactory);
        builder.put(NewWebLoginActivity.class, appComponent.pageCacheFactory);
        builder.put(AccountRegistrationActivity.class, appComponent.notificationFactory);
        builder.put(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactoryProvider);
        builder.put(ForceUpdateActivity.class, appComponent.basketFactory);
        builder.put(WithdrawnActivity.class, appComponent.withdrawnFactory);
        builder.put(MaintenanceModeActivity.class, appComponent.maintenanceFactory);
        builder.put(WebViewActivity.class, appComponent.webViewFactory);
        builder.put(ProductSearchActivity.class, appComponent.productSearchFactory);
        builder.put(OnboardingFlutterActivity.class, appComponent.onboardingFlutterFactory);
        builder.put(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFactory);
        builder.put(OneTrustFlutterActivity.class, appComponent.oneTrustFactory);
        builder.put(FcmService.class, appComponent.fcmFactory);
        builder.put(BankRegistrationActivity.class, appComponent.bankRegistrationFactory);
        builder.put(CardListActivity.class, appComponent.cardListFactory);
        builder.put(CardRegistrationActivity.class, appComponent.cardRegistrationFactory);
        builder.put(OnboardingActivity.class, appComponent.onboardingFactory);
        builder.put(DPayRegistrationActivity.class, appComponent.dPayRegistrationFactory);
        /* Not in the build as they stand: the providers of these first-commit entries are no
           file's (another version's graph); the screens that are in the build are registered below,
           each with the injector made for it; RankingCellFactory and app.message2.MessageFragment
           are in no file.
        // From here on every factory comes from this component, so these fragments get
        // HomeActivity-scoped dependencies.
        builder.put(HomeFragment.class, this.userSessionProvider);
        builder.put(ProductListTabFragment.class, this.paymentCardListProvider);
        builder.put(RankingCellFactory.class, this.landingSessionProvider);
        builder.put(StoreSelectionFragment.class, this.paypalAuth0CallbackActivitySubcomponentBuilderProvider);
        builder.put(TorraNoActionMenuDialog.class, this.appealTimelineProvider);
        builder.put(OrderPickBottomSheet.class, this.linkedAccountResultCallbackProvider);
        builder.put(PickupStoreChangeSheet.class, this.claimProvider);
        builder.put(PermissionFragment.class, this.designProvider);
        builder.put(AccountSettingFragment.class, this.cartsActivitySubcomponentBuilderProvider);
        builder.put(AppSettingFragment.class, this.sortActivitySubcomponentBuilderProvider);
        builder.put(SettingsFragment.class, this.cartActivitySubcomponentBuilderProvider);
        builder.put(IqChatSettingFragment.class, this.filterActivitySubcomponentBuilderProvider);
        builder.put(ShoppingPreferenceSettingFragment.class, this.searchListActivitySubcomponentBuilderProvider);
        builder.put(AccountLogoutFragment.class, this.myUniqloSettingsActivitySubcomponentBuilderProvider);
        builder.put(WithdrawalFragment.class, this.informationActivityProvider);
        builder.put(WebViewFragment.class, this.appealCompletionActivitySubcomponentBuilderProvider);
        builder.put(MessageListFragment.class, this.editActivitySubcomponentBuilderProvider);
        builder.put(MessageFragment.class, this.reviewDetailsActivitySubcomponentBuilderProvider);
        builder.put(OrderStatusFragment.class, this.freshchatActivityProvider);
        builder.put(CartAddedDialog.class, this.validationActivitySubcomponentBuilderProvider);
        builder.put(BackInStockRegisterCompletedDialog.class, this.faqDetailActivityProvider);
        builder.put(ProductRecommendationFragment.class, this.recommendProvider);
        builder.put(RankingListTabFragment.class, this.itemsActivitySubcomponentBuilderProvider);
        builder.put(ProductRankingListFragment.class, this.categoryListActivityProvider);
        builder.put(ProductRecentlyViewedFragment.class, this.searchProvider);
        builder.put(ProductListFragment.class, this.signUpActivitySubcomponentBuilderProvider);
        builder.put(CategoryFragment.class, this.categoriesActivity2Provider);
        builder.put(NewCategoryContentFragment.class, this.membersProvider);
        builder.put(StoreListFilterDialog.class, this.orderHistoryProvider);
        builder.put(OfflineErrorBottomSheet.class, this.appealConfirmationProvider);
        builder.put(PayCardFragment.class, this.dCardDetailsProvider);
        // PayCardSetupFragment is also registered in OnboardingActivityComponent, with a different
        // factory. Which injector runs depends on the hosting activity's map.
        builder.put(PayCardSetupFragment.class, this.appealResultProvider);
        builder.put(PayCardDetailFragment.class, this.appealVerdictActivitySubcomponentBuilderProvider);
        builder.put(PushNotificationDialog.class, this.appealProcessProvider);
        builder.put(FlutterNavigationFragment.class, this.reviewSubmissionCallbackActivitySubcomponentBuilderProvider);
        */
        builder.put(ProductSearchFragment.class, this.googlePayCallbackActivitySubcomponentBuilderProvider);
        builder.put(SingleFilterFragment.class, this.reserveConcurrentBottomRightProvider);
        builder.put(SearchFilterDialogFragment.class, this.reserveConcurrentBottomLeftProvider);
        builder.put(WebLoginFragment.class, this.regionalSettingsActivitySubcomponentBuilderProvider);
        builder.put(SortFragment.class, this.scoreProvider);
        builder.put(SearchFragment.class, this.mapActivitySubcomponentBuilderProvider);
        builder.put(SearchContentsFragment.class, this.profileActivitySubcomponentBuilderProvider);
        builder.put(SearchSuggestionFragment.class, this.paymentLinkStart);
        builder.put(FlutterSingleContainerFragment.class, this.userRegistrationProvider);
        builder.put(HomeFragment.class, this.userSessionProvider);
        builder.put(CouponAppealDialog.class, this.cartActivitySubcomponentBuilderProvider2);
        // The pay card (its view model factory and the payment state).
        builder.put(paycard.PayCardFragment.class, new DataProviderFactory(this));
        // The membership home.
        builder.put(app.member.ui.MemberFragment.class, new MemberFragmentInjectorFactoryProvider(this));
        // The account and settings screens (in the build).
        builder.put(app.account2.AccountSettingFragment.class, new AccountSettingInjectorFactoryProvider(this));
        builder.put(app.account2.AccountLogoutFragment.class, new CatalogueInjectorFactoryProvider(this));
        builder.put(withdrawal.WithdrawalFragment.class, new WithdrawalInjectorFactoryProvider(this));
        builder.put(permission.PermissionFragment.class, new PermissionInjectorFactoryProvider(this));
        // The notification reminder that HomeActivity shows when it is due.
        builder.put(app.settings2.RecheckNotificationDialogFragment.class, new RecheckNotificationInjectorFactoryProvider(this));
        // A tab of the message box (MessageListFragment's pager).
        builder.put(app.message2.DeliverySegmentFragment.class, new DeliverySegmentInjectorFactoryProvider(this));
        // The message box and its push-notification prompt.
        builder.put(app.message2.MessageListFragment.class, new MessageListInjectorFactoryProvider(this));
        // The settings screen and the settings it opens.
        builder.put(app.settings2.AppSettingFragment.class, new ConfigProviderFactory(this));
        builder.put(app.settings2.IqChatSettingFragment.class, new IqChatSettingInjectorFactoryProvider(this));
        builder.put(app.settings2.ShoppingPreferenceSettingFragment.class, new ReminderSubcomponentFactoryProvider(this));
        builder.put(app.settings2.VideoSettingFragment.class, new VideoSettingInjectorFactoryProvider(this));
        builder.put(app.message2.PushNotificationDialog.class, new PushNotificationInjectorFactoryProvider(this));
        // The add-to-cart dialog.
        builder.put(cartadded.CartAddedDialog.class, new DeliverySubcomponentFactoryProvider(this));
        // The back-in-stock registration's completion sheet, with the injector made for it.
        builder.put(app.catalogue.ui.BackInStockRegisterCompletedDialog.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                (AndroidInjector.Factory<app.catalogue.ui.BackInStockRegisterCompletedDialog>) instance -> new ServiceMembersInjector(appComponent));
        // The favourite colour and size picker, and the favourite action menu.
        builder.put(app.torrano.TorraNoActionMenuDialog.class, new TorraNoActionMenuSubcomponentFactoryProvider(this));
        builder.put(app.favoritemenu.FavoriteActionMenuDialog.class, new FavoriteActionMenuInjectorFactoryProvider(this));
        // The category page of a gender.
        builder.put(app.category.NewCategoryContentFragment.class, new GiftCardSubcomponentFactoryProvider(this));
        // The category screen of a gender and its product-list page.
        builder.put(app.category.CategoryFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new CategoryFragmentInjectorFactory(appComponent, this));
        builder.put(app.category.ProductListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new HomeProductListFragmentInjectorFactory(appComponent, this));
        builder.put(app.category.ChildCategoryFragment.class, new ChildCategoryInjectorFactoryProvider(this));
        // The store selection screen (Navigator.openStoreSelection).
        builder.put(app.storeselect.StoreSelectionFragment.class, new StoreSelectionInjectorFactoryProvider(this));
        builder.put(app.storeselect.OfflineErrorBottomSheet.class, new OfflineErrorInjectorFactoryProvider(this));
        // The order status tab of the message box and its list.
        builder.put(app.order.status2.OrderStatusFragment.class, new HomeInjectorFactoryProvider(this));
        builder.put(app.order.status2.OrderStatusListFragment.class, new OrderStatusListInjectorFactoryProvider(this));
        // The pickup sheets.
        builder.put(pickup.OrderPickBottomSheet.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new OrderPickBottomSheetInjectorFactory(appComponent, this));
        builder.put(pickup.PickupStoreChangeSheet.class, new PickupStoreChangeInjectorFactoryProvider(this));
        // The store list's filter sheet.
        builder.put(storefilter.StoreListFilterDialog.class, new StoreListFilterInjectorFactoryProvider(this));
        // The store list of a product.
        builder.put(store.StoreListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new HomeStoreListFragmentInjectorFactory(appComponent, this));
        // A product's review list, with the view models of the app component.
        builder.put(review.ReviewFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new ReviewFragmentInjectorFactory(appComponent));
        // The web page that Navigator.openWebView pushes on a tab (the order history, a link's page).
        builder.put(web.WebLoginBrowserFragment.class, new WebPageInjectorFactoryProvider(appComponent, this::createPresenterDependencies));
        // The native product lists (the category tabs and their pages, recommendations, recently
        // viewed, frequently bought, the sales ranking and its tabs).
        builder.put(app.productlist.ProductListTabFragment.class, new ProductListInjectorFactoryProvider(this));
        builder.put(app.productlist.ProductListPageFragment.class, new ProductListInjectorFactoryProvider(this));
        builder.put(app.productlist.ProductRecommendationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new HomeProductRecommendationFragmentInjectorFactory(appComponent, this));
        builder.put(app.productlist.ProductRecentlyViewedFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new ProductRecentlyViewedInjectorFactory(appComponent, this));
        builder.put(app.productlist.ProductListFrequentlyBoughtFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new FrequentlyBoughtInjectorFactory(appComponent, this));
        builder.put(app.productlist.RankingListTabFragment.class, new NetworkModuleProvider(this));
        builder.put(app.productlist.ProductRankingListFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new ProductRankingListFragmentInjectorFactory(appComponent, this));
        // The web page that Navigator.openOpFragment pushes on a tab, and the navigation dialog
        // (Navigator.openNavigationDialog).
        builder.put(app.webview.WebViewFragment.class, new BannerFactoryProvider(this));
        builder.put(app.flutter3.FlutterNavigationFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () -> new FlutterNavigationFragmentSubcomponentFactory(appComponent, this));
        /* Not in the build as they stand: these providers are no file's; the screens in the build are
           registered above, and RegisterFragment, PickupFragment, CatalogueDialogFragment,
           WebDialogFragment, PayCardDialogFragment are in no file:
        builder.put(ProductListFrequentlyBoughtFragment.class, this.fcmActivitySubcomponentBuilderProvider);
        builder.put(RegisterFragment.class, this.topSubcomponentBuilderProvider);
        builder.put(FavoriteActionMenuDialog.class, this.chatActivitySubcomponentBuilderProvider);
        builder.put(PickupFragment.class, this.webviewActivitySubcomponentBuilderProvider);
        builder.put(CatalogueDialogFragment.class, this.searchCameraActivitySubcomponentBuilderProvider);
        builder.put(CouponAppealDialog.class, this.cartActivitySubcomponentBuilderProvider2);
        builder.put(WebDialogFragment.class, this.accountActivitySubcomponentBuilderProvider);
        // This name is fully qualified because the imported FlutterSingleContainerFragment is the
        // app.flutter3 class. The two are separate keys with separate factories.
        builder.put(app.flutter2.FlutterSingleContainerFragment.class, this.loginActivitySubcomponentBuilderProvider);
        builder.put(RecheckNotificationDialogFragment.class, this.couponActivitySubcomponentBuilderProvider);
        builder.put(PayCardDialogFragment.class, this.settingActivitySubcomponentBuilderProvider);
        */
        builder.put(CreditCardMigrationFragment.class, this.reviewSubmissionActivitySubcomponentBuilderProvider);
        return builder.buildOrThrow();
    }

    /** The Navigator of createPresenterDependencies, under the name the fragment injectors call. */
    public final Navigator createNavigator() {
        return createPresenterDependencies();
    }

    /**
     * Each call returns a new Navigator tied to the constructor's HomeActivity, not to the
     * instance passed to inject. Fragment injectors such as FlutterMembersInjector also call this,
     * so every injected fragment gets its own Navigator.
     */
    public final Navigator createPresenterDependencies() {
        return new Navigator(this.homeActivity, AppComponent.createEndpointRequest(appComponent), appComponent.commonPreferencesProvider.get(), appComponent.regionPreferences.get(), appComponent.featureFlagsConfiguration.get(), appComponent.paymentDataManager.get(), appComponent.storeSelectionLocal.get(), appComponent.remoteConfigRemoteProvider.get(), appComponent.abTestPreferences.get(), IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2());
    }
}
