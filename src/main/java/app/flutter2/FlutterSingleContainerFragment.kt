package app.flutter2

import analytics.AnalyticsTracker2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.api.ApiEndpoint
import io.flutter.embedding.android.FlutterFragment as BaseFragment
import app.bridge.EngineBindings
import app.bridge.FlutterHostApi
import app.bridge.FlutterHostApiDefaults
import app.bridge.PlatformMethodHandler
import app.flutter3.HolderPropertyListener as ObservableChangeCallback
import feature.FeatureType
import app.channel.FlutterMethod
import app.page.PageRoute
import bridgemodel.PermissionType
import io.flutter.plugin.common.MethodChannel
import methodchannel.MethodResult
import app.config.AppStateBase
import app.config.DeepLinkRouter2
import app.config.MainTab
import app.config.NetworkStatusMonitor
import app.data.RegionInfo
import app.filter.section.HistoryType
import app.flutter2.FlutterSearchHistory as OrderHistory
import app.flutter.FlutterEntryPointConfigData
import app.home2.HomeNavViewModel
import app.home3.DeepLinkHandler
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.prefs.MutablePreferences
import app.product.model.ProductStyleType
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.dorritor.ja.catalogue.ext.getBooleanValue
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.flutter.embedding.engine.FlutterEngine
import storeselection.StoreSelectionType
import javax.inject.Inject
import app.cafis.CafisSdkException
import app.account.presenter.IqChatSettingCallback
import caldatra.CaldaTraConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel

class FlutterSingleContainerFragment : BaseFragment(), FlutterHostApiDefaults, MarkerInterface {

  /* States */
  @Inject
  lateinit var configData: FlutterEntryPointConfigData
  @Inject
  lateinit var endpoint: ApiEndpoint
  @Inject
  lateinit var apiParameter: RegionInfo
  /** The app's stored flags and onboarding choices (AppPreferences) that the Dart side reads and sets. */
  @Inject
  lateinit var commonPreferences: MutablePreferences

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var featureFlagsConfiguration: AppStateBase
  @Inject
  lateinit var networkStateObserver: NetworkStatusMonitor
  @Inject
  lateinit var firebaseAnalyticsManager: AnalyticsTracker2
  /** AppsFlyer, which the Dart side's events go to (sendAppsFlyerEvent). */
  @Inject
  lateinit var appsFlyerManager: analytics.AnalyticsTracker
  /** The consent SDK that the Dart side starts and whose banner it shows. */
  @Inject
  lateinit var consentManager: consent.ConsentManager
  /** The waiting rooms that the Dart side opens (OPEN_WAITING_ROOM). */
  @Inject
  lateinit var caldaTraConfig: CaldaTraConfig

  /* Component */
  lateinit var singleContainerViewModel: FlutterSingleContainerViewModel
  lateinit var globalNavigationViewModel: HomeNavViewModel

  val compositeDisposable = CompositeDisposable()

  /** The badge callback added in onCreate, removed again in onDestroy. */
  private var messageBadgeCallback: ObservableChangeCallback? = null

  val flutterController: EngineBindings
    get() = flutterControllerHolder.value

  /** The engine bindings, under the name that the login result handler uses. */
  @get:JvmName("engineBindings")
  val engineViewModel: EngineBindings
    get() = flutterController

  /** The engine bindings, under the name that the route action uses. */
  fun getEngineViewModel(): EngineBindings = flutterController

  /** The route that this container shows: its "arg_path" argument, empty when absent. */
  val argPath: String
    get() = arguments?.getString("arg_path") ?: ""

  /**
   * Built on first access, which is onCreate. By then onAttach has run and the activity is
   * available. Reading flutterController before configData is set throws, because lateinit does
   * not fall back to a default. Kotlin's default lazy is synchronized, so only one EngineBindings
   * is ever created per fragment instance.
   */
  private val flutterControllerHolder: Lazy<EngineBindings> = lazy {
    EngineBindings(this, FeatureType.NAVIGATION, requireAppCompatActivity(), configData)
  }

  /**
   * View models are fetched here so they are ready before onCreate uses them. The first is scoped
   * to this fragment. The navigation one is scoped to the activity, so it is shared with other
   * fragments of the same activity.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    singleContainerViewModel = ViewModelProvider(this, viewModelFactory)
      .get(FlutterSingleContainerViewModel::class.java)
    globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
      .get(HomeNavViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Attached before the cart and badge callbacks are set up, because both send messages through
    // this controller.
    flutterController.attach()
    flutterBack.isEnabled = !singleContainerViewModel.nativeBackEnabled
    requireActivity().onBackPressedDispatcher.addCallback(this, flutterBack)

    // Each cart count is forwarded to Flutter as CART_ITEM_COUNT_DID_CHANGE with the count under
    // "numberOfItem".
    singleContainerViewModel.cartItemCount.subscribeBy(
          onNext = { count: Int ->
          singleContainerViewModel.sendFlutterMessage(
              flutterBinding = flutterController,
              method = FlutterMethod.CART_ITEM_COUNT_DID_CHANGE,
              arguments = mapOf("numberOfItem" to count)
          )
        }).addTo(compositeDisposable)

    // Every badge change reaches Flutter as TOGGLE_MESSAGE_BADGE with a single "showBadge" boolean
    // argument.
    val toggleMessageBadge: (Boolean) -> Unit = { showBadge ->
      singleContainerViewModel.sendFlutterMessage(
          flutterBinding = flutterController,
          method = FlutterMethod.TOGGLE_MESSAGE_BADGE,
          arguments = mapOf("showBadge" to showBadge)
      )
    }
    // Send the current badge state once, then follow its changes
    toggleMessageBadge(globalNavigationViewModel.isLoading.getBooleanValue())
    // The value driving the badge is the navigation view model's isLoading flag, read here under
    // that name.
    val messageBadge = globalNavigationViewModel.isLoading
    val badgeCallback = ObservableChangeCallback(messageBadge, toggleMessageBadge)
    messageBadgeCallback = badgeCallback
    messageBadge.addOnPropertyChangedCallback(badgeCallback)

    // Runs only after the cart subscription above exists, so counts produced from this call have a
    // listener.
    singleContainerViewModel.observeCartItemCount(false)
  }

  /**
   * onDestroy reuses the instance created in onCreate rather than building a new one. Detach runs
   * after the subscriptions owned by compositeDisposable are handed off.
   */
  override fun onDestroy() {
    super.onDestroy()
    messageBadgeCallback?.let { globalNavigationViewModel.isLoading.removeOnPropertyChangedCallback(it) }
    messageBadgeCallback = null
    compositeDisposable.dispose()
    flutterController.detach()
  }

  /**
   * The basket id stored for the Dart side (saveBasketInfo); "" when none. The overrides below that
   * only log pass TAG_NAV and a fixed message on, give a fixed default such as false, null, "", or
   * an empty list or map, and leave the MethodResult, handler or callback argument uncalled.
   */
  override fun getBasketId(flutterResult: MethodChannel.Result) {
    singleContainerViewModel.useCase.getBasketId()
      .subscribeBy(onSuccess = { flutterResult.success(it) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  /** The state and gender that the Dart side knows go to Firebase Analytics as user properties of those names. */
  override fun setUserDemographicProperty(state: String, gender: String) {
    firebaseAnalyticsManager.setUserProperty("state", state)
    firebaseAnalyticsManager.setUserProperty("gender", gender)
  }

  override fun getPushNotificationAuthorizationStatus(): Boolean {
    return androidx.core.app.NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
  }

  override fun saveNotificationPermissionRequestTime() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("saveNotificationPermissionRequestTime is not implemented in the subclass.")
  }

  /**
   * The resend token of the last code sent (PhoneAuthCallbacks keeps it here and drops it on an
   * auth error); the next verification asks Firebase to resend with it.
   */
  var analyticsTracker: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken? = null

  /**
   * Sends the SMS code as SmsAuthFragment does; PhoneAuthCallbacks answers Dart with the
   * verification id or the failure. The third argument (Dart's disableReCaptcha) is not used.
   */
  override fun verifyPhoneNumberBySMS(result: MethodResult, phoneNumber: String, isResend: Boolean) {
    val options = com.google.firebase.auth.PhoneAuthOptions.newBuilder(com.google.firebase.auth.FirebaseAuth.getInstance())
      .setPhoneNumber(phoneNumber)
      .setTimeout(60L, java.util.concurrent.TimeUnit.SECONDS)
      .setActivity(requireActivity())
      .setCallbacks(PhoneAuthCallbacks(this, result))
      .apply { analyticsTracker?.let { setForceResendingToken(it) } }
      .build()
    com.google.firebase.auth.PhoneAuthProvider.verifyPhoneNumber(options)
  }

  /** Signs in with the code for the verification id; AuthTaskCompleteListener answers Dart (null, or the error's code and message). */
  override fun signInSMS(verificationCode: String, verificationId: String, result: MethodResult) {
    val credential = com.google.firebase.auth.PhoneAuthProvider.getCredential(verificationId, verificationCode)
    val signIn = com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(credential) as com.google.android.gms.tasks.Task<Any?>
    signIn.addOnCompleteListener(app.account.AuthTaskCompleteListener(result, verificationId, verificationCode, 3))
  }

  override fun setShouldMigrateConsentFlag(shouldMigrate: Boolean) {
    commonPreferences.setShouldMigrateConsentSettings(shouldMigrate)
  }

  override fun proceedToWithdrawalFromMembership() {
    navigator.navController?.pushFragment(withdrawal.WithdrawalFragment())
  }

  override fun openWaitingRoom(customerId: String, eventId: String) {
    caldaTraConfig.open(requireActivity(), customerId, eventId, FlutterCaldaTraListener())
  }

  /**
   * A session refresh is answered only by opening the cart; nothing else is reloaded here.
   */
  override fun refreshSession() {
    navigator.openCart()
  }

  override fun showLocationPermissionPopup() {
    navigator.showLocationDialog(app.dialog.ScreenCategory.LOCATION_STORE_LIST) {}
  }

  override fun isOTRecommendAvailable(): Boolean {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("isOTRecommendAvailable is not implemented in the subclass.")
    return false
  }

  override fun getFirebaseInstanceId(firebaseInstanceId: (String) -> Unit) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getFirebaseInstanceId is not implemented in the subclass.")
  }

  override fun showFloorMapToolTipEnabled(): Boolean {
    return commonPreferences.isShowStoreFloormapTooltip()
  }

  override fun getDeviceHash(deviceHash: (String?) -> Unit) {
    deviceHash(singleContainerViewModel.accountPreferences.deviceHash)
  }

  override fun saveStorePurchaseConfirm(isConfirmed: Boolean) {
    commonPreferences.setShowStoreInventoryPurchaseInformation(isConfirmed)
  }

  override fun toggleNativeSystemBack(isEnabled: Boolean) {
    singleContainerViewModel.nativeBackEnabled = isEnabled
    flutterBack.isEnabled = !isEnabled
  }

  /** While Dart has turned native back off, the system back goes to Dart (as the country switcher's does). */
  private val flutterBack = object : androidx.activity.OnBackPressedCallback(false) {
    override fun handleOnBackPressed() =
      singleContainerViewModel.sendFlutterMessage(flutterController, FlutterMethod.ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE)
  }

  override fun saveLatestMessageId(messageId: String) {
    singleContainerViewModel.useCase.saveLatestMessageId(messageId)
  }

  override fun getFloorMapEnabled(): Boolean {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getFloorMapEnabled is not implemented in the subclass. ")
    return false
  }

  override fun openStoreDetail(storeId: String) {
    navigator.openStoreDetail(storeId)
  }

  override fun initializeCafisSDK(mode: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.initializeCafisSdk(mode), result)
  }

  override fun hideHomeBalloonTip() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("setHomeBalloonTipHidden is not implemented in the subclass.")
  }

  override fun proceedLogout() {
    singleContainerViewModel.membershipUseCase.logout()
  }

  override fun needGetMessagesFromCache(result: MethodChannel.Result) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("needGetMessagesFromCache is not implemented in the subclass.")
  }

  override fun getFavoriteStatus(l2Ids: List<String>, flutterResult: MethodChannel.Result) {
    singleContainerViewModel.useCase.getFavoriteStatuses(l2Ids)
      .subscribeBy(onSuccess = { flutterResult.success(it) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun setShapeSecureValues(data: Map<String, String>) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("setShapeSecureValues is not implemented in the sub class.")
  }

  override fun getMemberId(result: MethodResult?) {
    val memberId = singleContainerViewModel.useCase.getMemberId().firstOrError()
    memberId.subscribeBy(onSuccess = { result?.success(it) }, onError = { result?.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun getDPaySpecifiedParameter(designatedCode: String, result: MethodResult) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getDPaySpecifiedParameter is not implemented in the subclass.")
  }

  /**
   * The event name and parameters are forwarded unchanged as a custom analytics event.
   */
  override fun sendGaEvent(eventName: String, params: Map<String, Any>) {
    firebaseAnalyticsManager.logCustomEvent(eventName, params)
  }

  /**
   * Stored on the use case as the access token that getAccessToken answers.
   */
  override fun saveSessionId(sessionId: String) {
    singleContainerViewModel.useCase.setSessionId(sessionId)
  }

  override fun checkPermission(type: PermissionType, result: MethodResult) {
    result.success(permissionStatus(type))
  }

  /**
   * Opens the IQ chat of the page in front as a tap on the IQ icon does (HomeActivity opens its URL);
   * showChat is the call's isFromSizeModal, which adds the page's sizeModal to a product page's URL.
   */
  override fun openIQChatWindow(showChat: Boolean) {
    globalNavigationViewModel.trackPageLayout(recommendedFeaturesEnabled = true, faceRecognitionsEnabled = showChat)
  }

  /** The card migration form (CreditCardMigrationFragment) shows the result of this code. */
  override fun displayCardMigrationErrorMessage(errorCode: Int) {
    navigator.paymentDataManager.migrationResultSubject.onNext(errorCode)
  }

  override fun getFloorMapEnabledStoreIds(): List<String> {
    return singleContainerViewModel.useCase.getRemoteConfig()?.storeFloorMapEnabledStoreIds ?: emptyList()
  }

  /** The reply to the Dart side's BlueGate data, answered by SetBlueGateDataHandler. */
  var autoVerifyCallback: MethodResult? = null

  /**
   * Hands the BlueGate data to the card page (the use case's setBlueGateData); the page's next
   * card result (its payment id and whether one was picked) answers Dart.
   */
  override fun setBlueGateData(blueGateData: String, result: MethodResult) {
    autoVerifyCallback = result
    singleContainerViewModel.useCase.observeCardSelection().firstElement()
      .subscribeBy(onSuccess = { SetBlueGateDataHandler(this).invoke(it as Pair<*, *>) })
      .addTo(compositeDisposable)
    singleContainerViewModel.useCase.setBlueGateData(blueGateData)
  }

  override fun isExistingUserForKR(): Boolean {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("isExistingUserForKR is not implemented in the subclass.")
    return false
  }

  override fun getAllSearchHistory(flutterResult: MethodResult) {
    singleContainerViewModel.useCase.observeSearchHistory().firstOrError()
      .subscribeBy(onSuccess = { CategoryListMapper(this, flutterResult).invoke(it.value) }, onError = { SearchHistoryErrorHandler(flutterResult).invoke(it) })
      .addTo(compositeDisposable)
  }

  override fun getShouldMigrateConsentFlag(): Boolean {
    return commonPreferences.shouldMigrateConsentSettings()
  }

  override fun getLinkageStatus(flutterResult: MethodChannel.Result) {
    singleContainerViewModel.useCase.hasLinkage()
      .subscribeBy(onSuccess = { flutterResult.success(it) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  /**
   * A non-null "initialGender" fragment argument takes precedence over the use case token, even
   * when that argument is an empty string. The bundle is read twice, and the second read relies on
   * the first having returned non-null.
   */
  override fun getToken(): String {
    if (arguments?.getString("initialGender") != null) {
      return arguments?.getString("initialGender")!!
    }
    return singleContainerViewModel.useCase.token
  }

  override fun setShowHomeNotificationDialogFlag() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("setShowHomeNotificationDialogFlag is not implemented in the subclass.")
  }

  override fun sendAppsFlyerEvent(eventName: String, eventValue: Map<String, Any>) {
    appsFlyerManager.logEvent2(eventName, eventValue)
  }

  /** Starts the consent SDK for the country and language; Dart hears whether it started. */
  override fun startOTSDK(countryCode: String, languageCode: String, result: MethodResult) {
    consentManager.initOneTrust(countryCode, languageCode) { result.success(it) }
  }

  override fun showOtBanner() {
    consentManager.showBanner(requireActivity(), com.dorritor.ja.catalogue.view.mobile.home.ConsentBannerListener(
      requireActivity(), viewModelFactory, consentManager, { singleContainerViewModel.sendFlutterMessage(flutterController, it) }))
  }

  override fun getAccessToken(): String? {
    return singleContainerViewModel.useCase.getAccessToken().ifEmpty { null }
  }

  override fun onBackToPreviousPage() {
    requireActivity().onBackPressed()
  }

  override fun deleteSearchHistory(index: Int, result: MethodChannel.Result) {
    // The index is the entry's place in the list that getAllSearchHistory gave the Dart side.
    singleContainerViewModel.useCase.observeSearchHistory().firstOrError()
      .flatMapCompletable { singleContainerViewModel.useCase.deleteSearchHistory(it.value[index].id) }
      .subscribeBy(onComplete = { result.success(null) }, onError = { result.error("", "Delete search history failed", "") })
      .addTo(compositeDisposable)
  }

  override fun getMigrationData(onSuccess: (Map<String, Any?>) -> Unit) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getMigrationData is not implemented in the subclass.")
  }

  override fun openPDP(productId: String, colorDisplayCode: String?, priceGroupSequence: String?, sizeDisplayCode: String?, lengthDisplayCode: String?) {
    navigator.openPdpSimple(productId, colorDisplayCode, sizeDisplayCode, lengthDisplayCode, priceGroupSeq = priceGroupSequence)
  }

  override fun openAppSettings() {
    navigator.openAppSettings()
  }

  override fun setIqSetting(status: String) {
    singleContainerViewModel.useCase.saveIqChatSetting(status)
  }

  override fun stopPushNotificationDialog(shouldStop: Boolean) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("stopPushNotificationDialog is not implemented in the subclass.")
  }

  override fun requestPermission(type: PermissionType, result: MethodResult) {
    requestPermissionFromFlutter(type, result)
  }

  override fun openSystemPushNotificationSetting() {
    navigator.openAppNotificationSettings()
  }

  /** The reply to the Dart side's d払い page, answered by WebviewResultHandler. */
  var listenerA: MethodResult? = null

  /** The d払い page (the docomo login); its result (the open id, or the failure) answers listenerA. */
  private val dPayPage = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
    WebviewResultHandler(this).invoke(app.payment.DPayResult(
      openID = it.data?.getStringExtra("openID") ?: "",
      success = it.resultCode == android.app.Activity.RESULT_OK,
      errorMessage = it.data?.getStringExtra("errorMessage")
    ))
  }

  override fun initDPayWebview(result: MethodResult) {
    listenerA = result
    dPayPage.launch(android.content.Intent(requireContext(), com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity::class.java))
  }

  override fun getFlowerDisclaimerConfirmationByUser(flutterResult: MethodChannel.Result) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
  }

  override fun proceedRegister(flutterResult: MethodResult) {
    pendingLoginResult = LoginResultHandler(this, true, flutterResult, "register failed")
    navigator.openWebLogin(this, REQUEST_CODE_LOGIN, false, false)
  }

  /**
   * Comes from the use case, so it tracks whatever base URL that object holds at call time.
   */
  override fun getBaseUrl(): String {
    return this.singleContainerViewModel.useCase.baseUrl
  }

  override fun openSystemSetting() {
    startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }

  override fun saveStore(storeId: String, storeName: String, storeType: StoreSelectionType?) {
    singleContainerViewModel.saveStoreSelection(storeId, storeName, storeType)
  }

  override fun getStoreSelection(): Map<String, Any> {
    return singleContainerViewModel.storeSelectionMap()
  }

  /**
   * The name says locale, but the value comes from the network status monitor. context!! throws
   * NullPointerException when the fragment is not attached.
   */
  override fun getLocale(): String {
    return NetworkStatusMonitor.getCurrentNetworkType(context!!)
  }

  override fun setHomeBalloonTipHidden(isHidden: Boolean) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("setHomeBalloonTipHidden is not implemented in the subclass.")
  }

  override fun getSub(): String {
    return singleContainerViewModel.accountPreferences.getSub()
  }

  override fun saveFlowerDisclaimerConfirmationByUser(isConfirmed: Boolean) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("saveFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
  }

  override fun requestCafisOneTimeAccountToken(paymentMethodId: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.fetchCartItem(paymentMethodId), result)
  }

  /**
   * The region preferences' "country" and "language" (with the region "history"), read as
   * Navigator.openCountrySwitcher reads them (the use case's getCurrentCountryAndLanguage).
   */
  override fun getCurrentCountryAndLanguage(result: (Map<String, String>) -> Unit) {
    result(singleContainerViewModel.useCase.getCurrentCountryAndLanguage())
  }

  /**
   * The context argument is ignored. The engine always comes from this fragment's controller, so
   * the first call builds that controller if nothing has yet.
   */
  override fun getFlutterEngine(context: Context): FlutterEngine = flutterController.engine

  /** The engine that the Flutter fragment shows: this container's own. */
  override fun provideFlutterEngine(context: Context): FlutterEngine = getFlutterEngine(context)

  override fun closeDPayWebview() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("closeDPayWebview is not implemented in the subclass.")
  }

  /** The page that the Flutter side shows now: the IQ icon and its bubble follow it. */
  override fun updateIQPageInfo(pageInfo: PageRoute) {
    globalNavigationViewModel.updatePageRoute(pageInfo)
  }

  /**
   * Reloading is answered by selecting the notification tab with no extra argument.
   */
  override fun reloadPage() {
    globalNavigationViewModel.onTabSelected(MainTab.NOTIFICATION, null)
  }

  /**
   * Returns an empty string, not null, even though the type allows null.
   */
  override fun iOTJSConsent(): String? {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("iOTJSConsent is not implemented in the subclass.")
    return ""
  }

  override fun saveReadMessageIds(messageIds: List<String>) {
    singleContainerViewModel.useCase.saveMessageIds(messageIds)
  }

  override fun openApplication(url: String) {
    navigator.openInBrowser(Uri.parse(url))
  }

  /**
   * Answered by selecting the wishlist tab, not by showing any indicator here.
   */
  override fun showLoading() {
    globalNavigationViewModel.onTabSelected(MainTab.WISHLIST, null)
  }

  /**
   * Maps Flutter's searchType to a history type and answers through the view model. "keyword"
   * gives KEYWORD and "feature" gives FEATURE. "category" gives CATEGORY when searchProductId is
   * null or empty, otherwise NEWCATEGORY. Any other string yields no entry and answers with an
   * error whose code and details are empty strings.
   */
  override fun searchProducts(searchType: String, keyword: String?, searchProductId: String?, category: String?, keywordCount: Int?, gender: String?, categoryCount: Int?, featureId: String?, featureCount: Int?, result: MethodResult) {
    val type = when (searchType) {
      "keyword" -> HistoryType.KEYWORD
      "feature" -> HistoryType.FEATURE
      "category" -> if (searchProductId.isNullOrEmpty()) {
        HistoryType.CATEGORY
      } else HistoryType.NEWCATEGORY
      else -> null
    }
    // For NEWCATEGORY the category and feature slots swap their sources. For example,
    // categoryCount 3, gender "women", featureCount 5 and featureId "f1" store category = (5,
    // "f1") and feature = (3, "women"). For CATEGORY they stay category = (3, "women") and feature
    // = (5, "f1").
    val isNewCategory = type == HistoryType.NEWCATEGORY
    type?.let {
      // The entry is built with timestamp 0 and null strings replaced by "". Null counts are
      // passed through unchanged.
      OrderHistory(
        timestamp = 0L,
        type = it,
        title = keyword ?: "",
        subtitle = searchProductId ?: "",
        keyword = OrderHistory.HistoryAttribute(keywordCount, category ?: ""),
        category = OrderHistory.HistoryAttribute(
          if (isNewCategory) featureCount else categoryCount,
          if (isNewCategory) featureId ?: "" else gender ?: ""
        ),
        feature = OrderHistory.HistoryAttribute(
          if (isNewCategory) categoryCount else featureCount,
          if (isNewCategory) gender ?: "" else featureId ?: ""
        )
      )
    }?.let {
      singleContainerViewModel.observeHistory(it, result)
    } ?: result.error("", "searchType is null in creating search history", "")
  }

  override fun getDeviceToken(result: MethodResult) {
    result.success(singleContainerViewModel.useCase.getSessionId().ifEmpty { null })
  }

  override fun receiveAnalyticsData(data: Map<String, Any>) {
    singleContainerViewModel.useCase.saveAnalyticsParams(data)
  }

  override fun registerCafisCustomerAccessToken(customerAccessToken: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.registerCustomerAccessToken(customerAccessToken), result)
  }

  override fun fetchCafisBankAccountRegistrationParameter(bankCode: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.fetchBankAccountRegistrationParameter(bankCode), result)
  }

  override fun setBottomNavigationHidden(isHidden: Boolean) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("setBottomNavigationHidden is not implemented in the subclass.")
  }

  override fun getMigrationPayData(result: MethodResult) {
    result.success(singleContainerViewModel.useCase.getMigrationPayData())
  }

  override fun openQualtrics() {
    com.qualtrics.digital.Qualtrics.instance().evaluateTargetingLogic(featureFlagsConfiguration.qualtricsInterceptId) {
      if (it.passed()) com.qualtrics.digital.Qualtrics.instance().displayTarget(requireContext(), it.surveyUrl)
    }
  }

  override fun getShapeSecureValues(): Map<String, String> {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getShapeSecureValues is not implemented in the sub class.")
    return emptyMap()
  }

  override fun openImageSearch() {
    navigator.openImageSearch()
  }

  override fun getStorePurchaseConfirm(): Boolean {
    return commonPreferences.isShowStoreInventoryPurchaseInformation()
  }

  /** The onboarding survey's choices (interests and gender) as onboarding stored them. */
  override fun getOnboardingWithSurveyInterestsGender(result: MethodResult) {
    result.success(commonPreferences.getOnboardingSelectedData())
  }

  override fun saveCartItemCount(count: Int) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("saveCartItemCount is not implemented in the subclass.")
  }

  /**
   * A fixed value that is not read from package information, so it changes only when this line
   * does.
   */
  override fun getVersionCode(): Int {
    return 166
  }

  override fun saveOrdersToCache(orderStatusCache: OrderStatusCache) {
    singleContainerViewModel.useCase.saveOrderStatus(orderStatusCache)
  }

  /**
   * genderKey is stored as the use case gender. Nothing else is changed.
   */
  override fun setEnvironment(genderKey: String) {
    singleContainerViewModel
        .useCase
        .gender = genderKey
  }

  override fun initCardMigrationWebView(formData: String) {
    navigator.navController?.pushFragment(app.webview2.CreditCardMigrationFragment().apply { arguments = androidx.core.os.bundleOf("pay_web_key" to formData) })
  }

  override fun openNavigationScreen() {
    navigator.openNavigationDialog(null)
  }

  override fun openFIS(productId: String, priceGroupSequence: String, l2Id: String, productName: String, eventId: String) {
    navigator.navController?.pushFragment(store.StoreListFragment().apply { arguments = androidx.core.os.bundleOf("skuCode" to productId) })
  }

  override fun openRecommendedProductList(itemId: String, title: String, scheme: String?) {
    navigator.openRecommendationList(schemes = scheme, url = null, eventId = null, itemIds = itemId)
  }

  override fun openReviewList(productId: String, productName: String, priceGroup: String, canWriteReview: Boolean, hasReviews: Boolean) {
    navigator.navController?.pushFragment(review.ReviewFragment().apply { arguments = androidx.core.os.bundleOf("productId" to productId) })
  }

  override fun getLastProductIdOnPDP() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getLastProductIdOnPDP is not implemented in the subclass.")
  }

  override fun getShowHomeNotificationDialogFlag(): Boolean {
    return commonPreferences.isShowHomeNotificationDialog()
  }

  override fun getFavoriteStatusWithL2Id(l2Id: String, result: MethodChannel.Result) {
    singleContainerViewModel.useCase.isFavorite(l2Id)
      .subscribeBy(onSuccess = { result.success(it) }, onError = { result.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun saveShowFloorMapToolTip(shouldShow: Boolean) {
    commonPreferences.setShowStoreFloormapTooltip(shouldShow)
  }

  /**
   * position is accepted but not passed to the navigator.
   */
  override fun openStyles(styleIds: List<String>, type: ProductStyleType, position: Int) {
    navigator.openStyling(styleIds, type)
  }

  override fun syncDeleteFavoriteStatus(l2Ids: List<String>, flutterResult: MethodResult) {
    singleContainerViewModel.useCase.deleteFavorites(l2Ids)
      .subscribeBy(onComplete = { flutterResult.success(null) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun setVideoPlaybackSetting(status: String) {
    singleContainerViewModel.useCase.saveVideoPlaybackSetting(status)
  }

  override fun deleteCafisPaymentMethod(paymentMethodId: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.fetchPaymentMethod(paymentMethodId), result)
  }

  /**
   * The session id that saveSessionId stored (the use case's access token); "" when none is.
   */
  override fun getSessionId(): String {
    return singleContainerViewModel.useCase.getAccessToken()
  }

  /**
   * Always reports enabled, with no condition.
   */
  override fun isEnabled(): Boolean {
    return true
  }

  override fun renameOTProfile() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("renameOTProfile is not implemented in the subclass.")
  }

  override fun registerCafisCreditCard(info: PayCreditCardRegistrationInfo, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.registerCreditCard(info, CreditWebDelegate(this)), result)
  }

  override fun showOTPreference() {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("showOTPreference is not implemented in the subclass.")
  }

  override fun getReadMessageIds(result: MethodChannel.Result) {
    singleContainerViewModel.useCase.getReadMessageIds()
      .subscribeBy(onSuccess = { result.success(it) }, onError = { result.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun proceedLogin(shouldRedirect: Boolean, flutterResult: MethodResult) {
    pendingLoginResult = LoginResultHandler(this, false, flutterResult, "login failed")
    navigator.openWebLogin(this, REQUEST_CODE_LOGIN, false, false)
  }

  override fun clearSearchHistory(result: MethodChannel.Result) {
    singleContainerViewModel.useCase.clearSearchHistory()
      .subscribeBy(onComplete = { result.success(null) }, onError = { result.error("", "Clear search history failed", "") })
      .addTo(compositeDisposable)
  }

  override fun membershipWithdrawalComplete() {
    navigator.openWithdrawn()
    requireActivity().finish()
  }

  override fun getIQSettings(flutterResult: MethodResult) {
    singleContainerViewModel.useCase.observeIqChatSetting().firstElement()
      .subscribeBy(onSuccess = IqChatSettingCallback(flutterResult), onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun resetShowHomeNotificationDialogFlag() {
    commonPreferences.setShowHomeNotificationDialog(false)
  }

  /** The linked member's ecMemberId (the use case's getLinkageEcMemberId is the linkage's getEcMemberId); "" while none is linked. */
  override fun getLinkageEcMemberId(flutterResult: MethodChannel.Result) {
    singleContainerViewModel.useCase.getLinkageEcMemberId()
      .subscribeBy(onSuccess = { flutterResult.success(it) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun getVersionText(versionText: (String) -> Unit) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("getVersionText is not implemented in the subclass.")
  }

  /**
   * Web view requests go straight to the navigator with the title and both page-load flags.
   * Everything else falls through to deep link routing.
   */
  override fun openWebView(url: String, isWebView: Boolean, enablePageLoad: Boolean, clearPageLoad: Boolean, title: String) {
    if (isWebView) {
      navigator.openWebView(url, title, enablePageLoad, clearPageLoad)
      return
    }
    // Anything that is not opened in a web view is handled as a deep link
    DeepLinkRouter2(
        DeepLinkHandler(
            navigator,
            requireActivity(),
            featureFlagsConfiguration,
            singleContainerViewModel.deepLinkSetting.value,
            apiParameter,
            endpoint,
            title
        )
    ).dispatch(Uri.parse(url))
  }

  override fun getDeviceName(): String {
    return android.os.Build.MODEL
  }

  override fun shouldShowPushNotificationDialog(): Boolean {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("shouldShowPushNotificationDialog is not implemented in the subclass.")
    return false
  }

  override fun registerCafisBank(info: PayBankRegistrationInfo, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.registerBankAccount(info, BankPayWebDelegate(this)), result)
  }

  /**
   * The result is handed to the view model's app token call, which is responsible for completing
   * it.
   */
  override fun refreshAppToken(flutterResult: MethodResult) {
    singleContainerViewModel.refreshAppToken(flutterResult)
  }

  override fun queryCafisAccountDetail(paymentMethodId: String?, accountMethod: String, result: MethodResult) {
    replyCafis(singleContainerViewModel.useCase.queryAccountDetail(paymentMethodId, accountMethod), result)
  }

  override fun updateCaldaTraCookie(cookies: List<String>) {
    Completable.concat(cookies.map { singleContainerViewModel.useCase.setCookie(endpoint.getBaseUrl(), it) })
      .subscribeBy(onError = ErrorLogHandler).addTo(compositeDisposable)
  }

  override fun fetchEcUser(flutterResult: MethodChannel.Result) {
    timber.log.Timber.tag(TAG_NAV)
    timber.log.Timber.w("fetchEcUser is not implemented in the subclass.")
  }

  override fun closeCardMigrationWebView() {
    navigator.navController?.popFragment()
  }

  /**
   * The result is handed to the view model's video autoplay load, which is responsible for
   * completing it.
   */
  override fun getRecommendations(flutterResult: MethodResult) {
    singleContainerViewModel.loadVideoAutoPlay(flutterResult)
  }

  override fun proceedWithdrawal(flutterResult: MethodChannel.Result) {
    singleContainerViewModel.withdraw()
      .subscribeBy(onComplete = { flutterResult.success(null) }, onError = { WithdrawalErrorLogger.invoke(it); flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  override fun postLinkageSuccess(linkage: Map<*, *>, isLinked: Boolean, onSuccess: PlatformMethodHandler.LinkageSuccessCallback, onError: PlatformMethodHandler.LinkageErrorCallback) {
    singleContainerViewModel.linkAccount(linkage)
      .subscribeBy(onComplete = { onSuccess.onSuccess(null) }, onError = { onError.onError(it.message ?: "") })
      .addTo(compositeDisposable)
  }

  /**
   * Falls back to "" when no tab is selected yet.
   */
  override fun getSelectedTabName(): String {
    return globalNavigationViewModel.selectedTab.get()?.flutterTabName ?: ""
  }

  override fun getOrdersFromCache(): List<NormalizedOrderStatusData> {
    return singleContainerViewModel.useCase.getOrderStatusList()
  }

  override fun getRemoteConfigAsync(key: String, onSuccess: (String) -> Unit) {
    singleContainerViewModel.useCase.fetchRemoteConfig()
      .subscribeBy(onSuccess = { onSuccess(remoteConfigValue(it, key)) }, onError = { onSuccess("") })
      .addTo(compositeDisposable)
  }

  override fun closeUnreadNotificationRedDot() {
    singleContainerViewModel.useCase.resetBadgeCount()
    globalNavigationViewModel.hasUnreadMessage.set(false)
  }

  /** The user properties that the Dart side sets go to Firebase Analytics as they are. */
  override fun setUserProperty(name: String, value: String) {
    firebaseAnalyticsManager.setUserProperty(name, value)
  }

  /** The Dart side's analytics events go to Firebase Analytics with their params. */
  override fun logAnalyticsEvent(eventName: String, params: Map<String, Any>) {
    firebaseAnalyticsManager.logCustomEvent(eventName, params)
  }

  /** Adds the product to the favourites (or, with isFavorite false, records it as it is). */
  override fun syncPostFavoriteStatus(l2Id: String, isFavorite: Boolean, productId: String, productName: String, flutterResult: MethodResult) {
    singleContainerViewModel.useCase.addFavorite(l2Id, productId, productName, isFavorite)
      .subscribeBy(onComplete = { flutterResult.success(null) }, onError = { flutterResult.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  /** The store selection screen; the product fields are not handed on (Navigator opens it without them). */
  override fun openStoreSelection(productId: String, productName: String, imageUrl: String, color: String, size: String, communicationCode: String, l2Id: String, storeId: String?) {
    navigator.openStoreSelection()
  }

  /** Stores the basket that the Dart side uses (its id, then its ETag) and answers once both are stored. */
  override fun saveBasketInfo(basketId: String?, basketETag: String, result: MethodResult) {
    singleContainerViewModel.useCase.saveBasketInfo(basketId ?: "", basketETag)
      .subscribeBy(onComplete = { result.success(null) }, onError = { result.error("", it.message, null) })
      .addTo(compositeDisposable)
  }

  /**
   * Answers [result] with what the CAFIS payment SDK call [call] gives (a Boolean, the token or a
   * map of the result's fields); a refused call is answered as an error with the SDK's error code.
   */
  private fun replyCafis(call: Single<*>, result: MethodResult) {
    call.subscribeBy(
      onSuccess = { result.success(it) },
      onError = { result.error(cafisErrorCode(it), it.message, null) }
    ).addTo(compositeDisposable)
  }

  /** The SDK's error code of a refused CAFIS call ("E000404", ...); "" for any other failure. */
  private fun cafisErrorCode(error: Throwable): String = when (error) {
    is CafisSdkException -> error.errorCode
    is com.quamenix.uqpay.exceptions.CspRegisterCardException -> error.errorCode.code
    is com.quamenix.uqpay.exceptions.CspRegisterBankException -> error.errorCode
    else -> ""
  }

  /** Shows the page that the CAFIS SDK asks for while a card or bank account is registered. */
  fun openWebPage(intent: android.content.Intent) = startActivity(intent)

  /**
   * The value of the Flutter remote config entry named [key] (a property of
   * FlutterRemoteConfigBusinessModel) as text: a string as it is, other values as JSON; "" when
   * no entry has that name.
   */
  private fun remoteConfigValue(config: FlutterRemoteConfigBusinessModel, key: String): String {
    val value = com.google.gson.Gson().toJsonTree(config).asJsonObject.get(key) ?: return ""
    return if (value.isJsonPrimitive) value.asString else value.toString()
  }

  /** "granted" when every runtime permission of [type] is granted, else "denied". */
  private fun permissionStatus(type: PermissionType): String {
    val granted = type.permission.all {
      androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
    return if (granted) PERMISSION_GRANTED else PERMISSION_DENIED
  }

  /** The reply to the Dart side's permission request, answered once the user has chosen. */
  private var pendingPermissionResult: MethodResult? = null
  private var pendingPermissionType: PermissionType? = null

  /**
   * Asks the user for the runtime permissions of [type]; answers at once when they are granted
   * already or when the type has none to ask for.
   */
  private fun requestPermissionFromFlutter(type: PermissionType, result: MethodResult) {
    if (type.permission.isEmpty() || permissionStatus(type) == PERMISSION_GRANTED) {
      result.success(permissionStatus(type))
      return
    }
    pendingPermissionResult = result
    pendingPermissionType = type
    requestPermissions(type.permission.toTypedArray(), REQUEST_CODE_PERMISSION)
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    val type = pendingPermissionType
    if (requestCode != REQUEST_CODE_PERMISSION || type == null) return
    pendingPermissionResult?.success(permissionStatus(type))
    pendingPermissionResult = null
    pendingPermissionType = null
  }

  /** Answers the Dart side's login request once the web login screen has closed. */
  private var pendingLoginResult: ((Boolean) -> Unit)? = null

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_CODE_LOGIN) {
      pendingLoginResult?.invoke(resultCode == android.app.Activity.RESULT_OK)
      pendingLoginResult = null
    }
  }

  /**
   * A route change that Navigator.navigateToRoute left for this container while it was not
   * resumed; it runs once, at the next onResume.
   */
  var pendingAction: (() -> Unit)? = null

  override fun onResume() {
    super.onResume()
    pendingAction?.let { action ->
      pendingAction = null
      action()
    }
  }

  /**
   * TAG_NAV is passed ahead of each stub's message.
   */
  companion object Factory {
    private const val TAG_NAV = "flutter-android"
    const val ZERO_VALUE = 0
    /** The request codes of the screens that answer a Dart call when they close. */
    const val REQUEST_CODE_LOGIN = 4101
    const val REQUEST_CODE_PERMISSION = 4102
    /** The permission states as the Dart side reads them. */
    const val PERMISSION_GRANTED = "granted"
    const val PERMISSION_DENIED = "denied"

    /** A container for the route that args carries under "arg_path". */
    fun newInstance(args: Bundle?): FlutterSingleContainerFragment =
      FlutterSingleContainerFragment().apply { arguments = args }
  }
}
