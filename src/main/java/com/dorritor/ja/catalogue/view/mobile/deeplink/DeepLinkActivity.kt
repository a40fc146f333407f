/*
 * Receives incoming deep links, records an analytics event describing each one, and routes
 * supported links to in-app screens or hands unsupported ones to the navigator's external open
 * call. onCreate and onNewIntent both feed handleIntent, which classifies the URI, sets a gender
 * key from the path, creates the fragment navigation controller, and then waits for either an
 * affiliate lookup or the remote config before calling openDeepLink. openDeepLink builds a
 * DeepLinkRouter, whose handleUri maps each screen id to a navigator call, and it finishes the
 * activity only when dispatch reports success. Rx subscriptions are held in disposables4 and
 * subscription and released in onDestroy. The nested function objects supply callbacks for the
 * in-app update helper, for error reporting and for AppsFlyer deep link results.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

import app.affiliate.AffiliateViewModel
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiEndpoint
import backpress.BackPressHandler
import banner.BannerItemClickHandler
import bus.LoadingStateBus
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.ext.countActivities
import com.dorritor.ja.catalogue.ext.firstMatch
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.isUniqloAppUri
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.ext.toDebugString
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper
import com.dorritor.kr.catalogue.R
import consent.ConsentManager
import crash.CrashReporter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import feature.FeatureType
import app.injection.NavigationHost
import javax.inject.Inject
import app.catalogue.callbacks.CallbackRouter as AppsFlyerDeepLinkListener
import logging.Logger
import app.navigation.Navigator
import com.ncapdevi.fragnav.FragNavController
import app.prefs.UserSettings as Prefs
import app.prefs.SessionStore as RegionPreferences
import app.config.AppUtils
import routing.BaseDeepLinkHandler
import app.config.DeepLinkRouter2
import app.config.ListingFilterParams
import app.config.MainTab
import app.config.ScreenId
import routing.isAffiliateUri
import routing.matchesId
import io.reactivex.rxjava3.disposables.Disposable as Releasable
import io.reactivex.rxjava3.disposables.CompositeDisposable as ReleasableGroup
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import rxsource.DeferredSource
import app.home3.ReadyHook
import app.startup.AppViewContract
import app.startup.AppConfig as RemoteConfigBusinessModel
import app.ui.common.PlaceholderFragment
import app.binding.FrameBinding

/**
 * Acts as NavigationHost and FragNavController.TransactionListener, so screens opened by the
 * router can use this activity's own controller; both transaction callbacks are no-ops.
 */
class DeepLinkActivity : BaseActivity(), NavigationHost, BackPressHandler, FragNavController.TransactionListener {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var startUseCase: AppViewContract

    @Inject
    lateinit var regionPreferences: RegionPreferences

    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    @Inject
    lateinit var sessionManager: Prefs

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var oneTrustHelper: ConsentManager

    @Inject
    lateinit var flexibleUpdateHelper: FlexibleUpdateHelper

    /**
     * Null until initNavController runs; getDeepLinkFragNavController creates it on first use, and
     * each handleIntent call replaces it with a fresh controller.
     */
    private var deepLinkFragNavController: FragNavController? = null

    lateinit var binding: FrameBinding
    /**
     * Its useCase2 receives the gender key parsed from the path in handleIntent.
     */
    lateinit var commonViewModel: FlutterSingleContainerViewModel

    /**
     * Collects the affiliate-link subscriptions, which are cleared in onDestroy.
     */
    val disposables4 = ReleasableGroup()

    /**
     * Supplies useCase6 for affiliate resolution, store selection and the config fetch, and
     * useCase2 for the remote-config state.
     */
    lateinit var deeplinkViewModel: AffiliateViewModel

    /**
     * Holds the latest remote-config wait; starting from an empty disposable lets handleIntent and
     * onDestroy call dispose before any real subscription exists.
     */
    var subscription: Releasable = Releasable.empty()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isOnline() returns false, the link goes straight to startUseCase.handleDeepLink and
        // the activity closes without inflating a layout, so nothing below runs.
        if (!startUseCase.isOnline()) {
            startUseCase.handleDeepLink(intent?.data)
            finish()
            return
        }

        // Intent.cloneFilter copies only action, data, type, component and categories, not flags
        // or extras, so the relaunched copy lacks FLAG_ACTIVITY_NO_HISTORY and takes the normal
        // path instead of landing here again.
        if ((intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
            finish()
            startActivity(intent.cloneFilter())
            return
        }

        // binding must be set before the snackbars are built, since both anchor on binding.root,
        // and before initNavController, which uses binding.frame.id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link)
        commonViewModel = ViewModelProvider(this, viewModelFactory).get(FlutterSingleContainerViewModel::class.java)

        val viewModel = ViewModelProvider(this, viewModelFactory)[FlexibleUpdateViewModel::class.java]
        deeplinkViewModel = ViewModelProvider(this, viewModelFactory)[AffiliateViewModel::class.java]
        lifecycle.addObserver(flexibleUpdateHelper)
        // The download-finished callback posts true on LoadingStateBus; update failures are logged
        // and reported through UpdateErrorHandler.
        flexibleUpdateHelper.onDownloaded = SnackbarShowAction
        flexibleUpdateHelper.onErrorCallback = UpdateErrorHandler
        // Indefinite snackbars stay up until dismissed; they are handed to the helper, which
        // decides when the completion and progress ones appear.
        flexibleUpdateHelper.downloadCompleteSnackbar = Snackbar.make(
            binding.root,
            R.string.text_app_update_snackbar_title,
            Snackbar.LENGTH_INDEFINITE,
        ).apply {
            AppUtils.adjustBottomMargin(this)
            setActionTextColor(ContextCompat.getColor(this@DeepLinkActivity, R.color.secondary_teal))
        }

        flexibleUpdateHelper.progressSnackbar = Snackbar.make(
            binding.root,
            R.string.text_app_apk_downloading_snackbar_title,
            Snackbar.LENGTH_INDEFINITE,
        ).apply {
            AppUtils.applyActionTextColor(this)
        }

        Logger.debug(intent.toDebugString())
        // A missing stored language is passed as an empty string.
        oneTrustHelper.initOneTrust(regionPreferences.resolveLanguage().code, regionPreferences.getLanguage() ?: "", null)
        // The launch intent's URI is handled before the AppsFlyer deep link subscription is
        // registered.
        handleIntent(intent, savedInstanceState)
        appsFlyerManager.subscribeDeepLink(AppsFlyerDeepLinkListener(this))
    }

    override fun onDestroy() {
        disposables4.clear()
        // subscription is disposed separately because it is not part of disposables4.
        subscription.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to a running instance takes the same path with no saved state, so the
        // navigation controller is rebuilt from scratch.
        handleIntent(intent, null)
    }

    fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        // A missing intent or data gives Uri.EMPTY, so the code below works on an empty URI
        // instead of null.
        val uri = intent?.data ?: Uri.EMPTY

        // Activity.getReferrer may be null; only its host, when non-empty, is sent as
        // referrer_domain.
        val referrer = this.referrer
        // The first action string marks URIs passing the custom-URL check used throughout this
        // method, the second marks every other URI.
        val action = if (uri.isUniqloAppUri) {
            "startup_app_by_custom_url"
        } else {
            "startup_app_by_universal_links_app_link"
        }

        // The label comes from matchRoute's screen id; for example, the product-detail id gives
        // "pdp". Ids without a branch are labelled by the affiliate check instead.
        val matcher = DeepLinkRouter2.matchRoute(uri)
        val label = when (matcher) {
            ScreenId.HOME.id -> {
                "home"
            }
            ScreenId.FOR_YOU.id -> {
                "foryou"
            }
            ScreenId.PRODUCT_DETAIL.id -> {
                "pdp"
            }
            ScreenId.STYLE_HINT.id -> {
                "stylehint"
            }
            ScreenId.FAVORITE_PRODUCTS.id -> {
                "wishlist"
            }
            ScreenId.SCAN.id -> {
                "scan"
            }
            ScreenId.PRODUCT_SEARCH.id -> {
                "search_result"
            }
            ScreenId.FEATURE_PAGE.id, ScreenId.SPECIAL_FEATURE.id, ScreenId.PRODUCT_MULTI_BY.id -> {
                "feature"
            }
            ScreenId.MESSAGES.id -> {
                "message"
            }
            ScreenId.COUPONS.id -> {
                "coupon"
            }
            ScreenId.MEMBER.id -> {
                "membership"
            }
            ScreenId.STORE.id -> {
                "storepage"
            }
            ScreenId.PRODUCT_PICKUP.id -> {
                "sale_type"
            }
            ScreenId.CATALOG_L3_SUBCATEGORY.id, ScreenId.CATALOG_L3_CATEGORY.id, ScreenId.CATALOG_L3_CLASS.id -> {
                "category"
            }
            ScreenId.CATALOG_L2.id -> {
                "l2"
            }
            ScreenId.PRODUCT_SEARCH.id -> {
                "search_result"
            }
            ScreenId.MEMBER_ORDER_HISTORY.id -> {
                "order_history"
            }
            else -> {
                if (uri.isAffiliateUri()) {
                    "affilate"
                } else {
                    "others"
                }
            }
        }
        // Each utm value becomes an empty string when absent, and empty values are left out of the
        // event bundle.
        val utmSource = uri.getQueryParameter("utm_source") ?: ""
        val utmMedium = uri.getQueryParameter("utm_medium") ?: ""
        val utmCampaing = uri.getQueryParameter("utm_campaign") ?: ""
        val utmTerm = uri.getQueryParameter("utm_term") ?: ""
        val utmContent = uri.getQueryParameter("utm_content") ?: ""
        // For custom-URL links the host is part of the label: host a with path /b/c gives "a/b/c",
        // while a web link with the same path sends only "/b/c".
        val urlPath = if (uri.isUniqloAppUri) {
            "${uri.host.orEmpty()}${uri.path.orEmpty()}"
        } else {
            uri.path.orEmpty()
        }

        val host = referrer?.host

        // The four ua_ keys are always sent; the referrer and utm keys are added only when
        // non-empty.
        firebaseAnalyticsManager.sendEvent(
            bundleOf(
                "ua_event_category" to "deep_link",
                "ua_event_action" to action,
                "ua_event_label" to label,
                "url_path" to urlPath,
            ).apply {
                if (host.isNotNullOrEmpty()) {
                    putString("referrer_domain", host)
                }
                if (utmSource.isNotNullOrEmpty()) {
                    putString("utm_source", utmSource)
                }
                if (utmMedium.isNotNullOrEmpty()) {
                    putString("utm_medium", utmMedium)
                }
                if (utmCampaing.isNotNullOrEmpty()) {
                    putString("utm_campaign", utmCampaing)
                }
                if (utmTerm.isNotNullOrEmpty()) {
                    putString("utm_term", utmTerm)
                }
                if (utmContent.isNotNullOrEmpty()) {
                    putString("utm_content", utmContent)
                }
            },
            "ua_event",
        )

        // The gender key is the last path segment when it is letters only: "/x/y/men/" gives
        // "men", while "/x/item/123", an empty path or any other non-match gives the default
        // "women".
        val match = Regex(".*/([a-zA-Z]+)/?$")
            .find(uri.path ?: "")
        val gender = match?.groupValues?.get(1) ?: "women"
        commonViewModel.useCase2.setGenderKey(gender)

        // Only URIs passing the custom-URL check, matching one of the listed screen ids, or
        // recognised as affiliate links are routed in-app; everything else leaves the app.
        if (uri.isUniqloAppUri ||
            uri.matchesId(ScreenId.PRODUCT_DETAIL) ||
            uri.matchesId(ScreenId.STYLE_HINT) ||
            uri.matchesId(ScreenId.FEATURE_PAGE) ||
            uri.matchesId(ScreenId.CATEGORY_RANKING) ||
            uri.matchesId(ScreenId.SPECIAL_FEATURE) ||
            uri.matchesId(ScreenId.PAYPAY_PURCHASE_COMPLETE) ||
            uri.matchesId(ScreenId.MEMBER) ||
            uri.matchesId(ScreenId.IN_APP_MESSAGE) ||
            uri.matchesId(ScreenId.PRODUCT_PICKUP) ||
            uri.matchesId(ScreenId.CATALOG_L3_SUBCATEGORY) ||
            uri.matchesId(ScreenId.CATALOG_L3_CATEGORY) ||
            uri.matchesId(ScreenId.CATALOG_L3_CLASS) ||
            uri.matchesId(ScreenId.PRODUCT_SEARCH) ||
            uri.matchesId(ScreenId.CATALOG_L2) ||
            uri.matchesId(ScreenId.WOMEN_L2) ||
            uri.matchesId(ScreenId.PRODUCT_MULTI_BY) ||
            uri.matchesId(ScreenId.PRODUCT_PICKUP_FEATURE_KEY) ||
            uri.matchesId(ScreenId.STORE_MODE) ||
            uri.matchesId(ScreenId.PRODUCT_FEATURE) ||
            uri.isAffiliateUri()
        ) {
            // Affiliate links are resolved through useCase6 first; each resolved link is opened
            // with a default-constructed config rather than the fetched remote config, and a
            // lookup error is only logged.
            if (uri.isAffiliateUri()) {
                deeplinkViewModel.useCase6.setAffiliateUri(uri)
                // The controller is created before subscribing, so it already exists when any
                // emission reaches openDeepLink.
                initNavController(savedInstanceState)
                deeplinkViewModel.useCase6.observeAffiliateUri().subscribeBy(
                    onError = {
                        Logger.error("The affiliate URI $uri is not valid.")
                    },
                    onNext = { deepLink ->
                        val config = RemoteConfigBusinessModel()
                        openDeepLink(this, deepLink, config)
                    },
                ).addTo(disposables4)
            } else {
                initNavController(savedInstanceState)

                // A fetch is started only when useCase2 reports that no config is fetched yet; the
                // source below then supplies the config, with a default-constructed one passed as
                // fallback.
                if (!deeplinkViewModel.useCase2.isRemoteConfigFetched()) {
                    deeplinkViewModel.useCase6.fetchRemoteConfig()
                }

                // Disposing first means a newer intent replaces an earlier one still waiting for
                // config, so only the latest link is opened.
                subscription.dispose()
                subscription = DeferredSource(deeplinkViewModel.useCase2).withFallback(RemoteConfigBusinessModel())
                    // The config may arrive on the fetch's thread; the link's screen opens on the main thread.
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = ErrorLogger,
                        onNext = { remoteConfig ->
                            openDeepLink(this, uri, remoteConfig)
                        },
                    )
            }
        } else {
            // Unsupported links are logged and passed to the navigator's external open call, and
            // the activity closes whatever that call returns.
            Logger.warn("The URI $uri is not supported.")
            navigator.openInChrome(uri)
            finish()
        }
    }

    /**
     * Builds a controller on the layout's frame with a single PlaceholderFragment root; a non-null
     * savedInstanceState lets it restore its stacks after recreation, while null starts it fresh.
     */
    fun initNavController(savedInstanceState: Bundle?) {
        deepLinkFragNavController = FragNavController(
            supportFragmentManager,
            binding.frame.id,
        ).apply {
            // Transaction callbacks come back to this activity, where they do nothing.
            transactionListener = this@DeepLinkActivity
            rootFragments = listOf(PlaceholderFragment())
            initialize(savedInstanceState = savedInstanceState)
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Finishes the activity only when dispatch returns true; on false the activity stays open
         * on its placeholder screen.
         */
        @JvmStatic
        fun openDeepLink(activity: DeepLinkActivity, uri: Uri, remoteConfig: RemoteConfigBusinessModel) {
            // The selected store supplies targetStore whenever the link has no usable store_no.
            val storeSelection = activity.deeplinkViewModel.useCase6.getStoreSelection()
            val router = DeepLinkRouter(
                activity.navigator,
                activity.endpoint,
                remoteConfig,
                // Falls back to the selected store when store_no is missing or blank
                runCatching {
                    // Besides the missing and blank cases, any exception thrown while reading the
                    // query also yields the selected store's id; store_no=123 yields "123".
                    uri.getQueryParameter("store_no")?.ifBlank { storeSelection.g1ImsStoreId6 }
                        ?: storeSelection.g1ImsStoreId6
                }.getOrNull() ?: storeSelection.g1ImsStoreId6,
            )
            // The Boolean from dispatch decides whether the activity closes.
            val success = DeepLinkRouter2(router).dispatch(uri)
            if (success) {
                activity.finish()
            }
        }
    }

    /**
     * Maps screen ids to navigator calls, returns true when an id is handled here, and defers to
     * BaseDeepLinkHandler.handleUri for any id it does not list; targetStore is used only for the
     * STORE screen.
     */
    class DeepLinkRouter(
        val navigator: Navigator,
        val endpoint: ApiEndpoint,
        val remoteConfig: RemoteConfigBusinessModel,
        val targetStore: String,
    ) : BaseDeepLinkHandler(endpoint, navigator, "") {

        override fun handleUri(screenId: Int, uri: Uri): Boolean {
            when (screenId) {
                ScreenId.HOME.id -> {
                    navigator.openHome(tab = MainTab.HOME)
                }
                ScreenId.FOR_YOU.id -> {
                    navigator.openForYou()
                }
                // With appLinksForPdpEnable on, the base handler opens the link; otherwise the
                // navigator's external open is tried first, and the base handler is used only when
                // that returns false.
                ScreenId.PRODUCT_DETAIL.id -> {
                    if (remoteConfig.appLinksForPdpEnable) {
                        return super.handleUri(screenId, uri)
                    }
                    if (!navigator.openInChrome(uri)) {
                        return super.handleUri(screenId, uri)
                    }
                }
                ScreenId.CATALOG_L3_SUBCATEGORY.id -> {
                    // pathSegments needs at least six entries or the indexing below throws; for
                    // /a/b/c/d/e/f, gender is "c", level2Code "d", level3Path "e" and
                    // subcategoryKey "f".
                    val paths = uri.pathSegments
                    // The path query fills levels 4 to 7 by position: path=12,34,x gives 12, 34,
                    // null, null. Non-numbers and missing positions become null, and the raw
                    // string also goes into the filter.
                    val brancheCodeList = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val path = uri.getQueryParameter("path")
                    val colorCodes = uri.getQueryParameter("colorCodes")
                    val sizeCodes = uri.getQueryParameter("sizeCodes")
                    val flagCodes = uri.getQueryParameter("flagCodes")
                    val priceRanges = uri.getQueryParameter("priceRanges")
                    // A missing or non-numeric sort value becomes null.
                    val sortWayNumber = uri.getQueryParameter("sort")?.toIntOrNull()
                    val currentFilter = ListingFilterParams(path, colorCodes, sizeCodes, flagCodes, priceRanges, sortWayNumber)
                    navigator.openProductListBySubcategory(
                        gender = paths[2],
                        level2Code = paths[3],
                        level3Path = paths[4],
                        subcategoryKey = paths[5],
                        pathLevel4 = brancheCodeList?.getOrNull(0),
                        pathLevel5 = brancheCodeList?.getOrNull(1),
                        pathLevel6 = brancheCodeList?.getOrNull(2),
                        pathLevel7 = brancheCodeList?.getOrNull(3),
                        startingFilterParams = currentFilter,
                    )
                }
                ScreenId.CATALOG_L3_CATEGORY.id -> {
                    // Same parsing as the subcategory case but with no subcategoryKey, so five
                    // path segments are enough.
                    val paths = uri.pathSegments
                    val brancheCodeList = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val path = uri.getQueryParameter("path")
                    val colorCodes = uri.getQueryParameter("colorCodes")
                    val sizeCodes = uri.getQueryParameter("sizeCodes")
                    val flagCodes = uri.getQueryParameter("flagCodes")
                    val priceRanges = uri.getQueryParameter("priceRanges")
                    val sortWayNumber = uri.getQueryParameter("sort")?.toIntOrNull()
                    val currentFilter = ListingFilterParams(path, colorCodes, sizeCodes, flagCodes, priceRanges, sortWayNumber)
                    navigator.openProductListByGender(
                        gender = paths[2],
                        level2Code = paths[3],
                        level3Path = paths[4],
                        pathLevel4 = brancheCodeList?.getOrNull(0),
                        pathLevel5 = brancheCodeList?.getOrNull(1),
                        pathLevel6 = brancheCodeList?.getOrNull(2),
                        pathLevel7 = brancheCodeList?.getOrNull(3),
                        startingFilterParams = currentFilter,
                    )
                }
                ScreenId.CATALOG_L3_CLASS.id -> {
                    // Only gender and level2Code come from the path, so four segments suffice; the
                    // raw path string still goes into the filter.
                    val paths = uri.pathSegments
                    val brancheCodeList = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val path = uri.getQueryParameter("path")
                    val colorCodes = uri.getQueryParameter("colorCodes")
                    val sizeCodes = uri.getQueryParameter("sizeCodes")
                    val flagCodes = uri.getQueryParameter("flagCodes")
                    val priceRanges = uri.getQueryParameter("priceRanges")
                    val sortWayNumber = uri.getQueryParameter("sort")?.toIntOrNull()
                    val currentFilter = ListingFilterParams(path, colorCodes, sizeCodes, flagCodes, priceRanges, sortWayNumber)
                    navigator.openProductListByGender(
                        gender = paths[2],
                        level2Code = paths[3],
                        pathLevel4 = brancheCodeList?.getOrNull(0),
                        pathLevel5 = brancheCodeList?.getOrNull(1),
                        pathLevel6 = brancheCodeList?.getOrNull(2),
                        pathLevel7 = brancheCodeList?.getOrNull(3),
                        startingFilterParams = currentFilter,
                    )
                }
                ScreenId.MEMBER.id -> {
                    navigator.openHome(tab = MainTab.MEMBERSHIP)
                }
                // Opens the store chosen in openDeepLink: the link's store_no or else the selected
                // store.
                ScreenId.STORE.id -> {
                    navigator.openPersonalizedStore(targetStore)
                }
                ScreenId.IN_APP_MESSAGE.id -> {
                    val regexLink = uri.toString().firstMatch(Regex("https://.*"))
                    if (regexLink.isEmpty()) {
                        Logger.warn("The URI $uri is not supported.")
                    } else {
                        navigator.openHome(url = regexLink)
                    }
                }
                ScreenId.WEB_HOME.id -> {
                    navigator.openHome()
                }
                ScreenId.QUALTRICS.id -> {
                    navigator.openHome(tab = MainTab.MEMBERSHIP, openSurvey = true)
                }
                ScreenId.CATALOG_L2.id -> {
                    navigator.openHome()
                }
                // Recognised but does nothing; it still returns true, so openDeepLink finishes the
                // activity.
                ScreenId.STORE_MODE.id -> {
                }
                ScreenId.WOMEN_L2.id -> {
                    navigator.openHome()
                }
                ScreenId.OPEN_WEB_PAGE.id -> {
                    // guestId and orderNo default to empty strings, while a missing url opens
                    // nothing.
                    val guestId = uri.getQueryParameter("guestId") ?: ""
                    val orderNo = uri.getQueryParameter("orderNo") ?: ""
                    val url = uri.getQueryParameter("url")
                    if (url != null) {
                        val parse = url.toUri()
                        // Only a url whose host is the web host or one of its subdomains is
                        // opened; either way true is returned, so the activity closes.
                        if (isWebHost(parse.host, endpoint.webHost())) {
                            navigator.openWebViewActivity(parse, guestId = guestId, orderNo = orderNo)
                        }
                    }
                    return true
                }
                ScreenId.CART_IDEAL.id -> {
                    navigator.openCart()
                    return true
                }
                ScreenId.MEMBER_ORDER_HISTORY.id -> {
                    navigator.openOrderHistory()
                    return true
                }
                else -> {
                    return super.handleUri(screenId, uri)
                }
            }
            // Every listed branch that does not return early ends here, including PRODUCT_DETAIL
            // after a successful external open.
            return true
        }

        /**
         * The host check ignores case: with webHost example.com, "EXAMPLE.com" and
         * "shop.example.com" pass, "badexample.com" fails because a dot must come before the
         * suffix, and a null or empty value on either side fails.
         */
        private fun isWebHost(host: String?, webHost: String): Boolean {
            if (host.isNullOrEmpty() || webHost.isEmpty()) return false
            return host.equals(webHost, ignoreCase = true) ||
                host.endsWith(".$webHost", ignoreCase = true)
        }
    }

    override fun onTabTransaction(fragment: androidx.fragment.app.Fragment?, index: Int) {
        // Do nothing
    }

    override fun onFragmentTransaction(fragment: androidx.fragment.app.Fragment?, transactionType: FragNavController.TransactionType) {
        // Do nothing
    }

    /**
     * Hands out this activity's controller, creating it on demand.
     */
    override fun fragNavController(): FragNavController = getDeepLinkFragNavController()

    fun getDeepLinkFragNavController(): FragNavController {
        // The elvis branch runs initNavController(null) on this activity and then reads the new
        // field, so callers never get null.
        return deepLinkFragNavController ?: also {
            initNavController(null)
        }.deepLinkFragNavController!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every activity result is forwarded to the update helper with its request and result
        // codes.
        flexibleUpdateHelper.onUpdateResult(requestCode, resultCode)
    }

    override fun onBackPressed() {
        // When a callback is enabled and the current fragment is a ReadyHook, finish() is handed
        // to its runWhenReady and the rest is skipped; other fragments fall through to the stack
        // check.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            val fragment = getDeepLinkFragNavController().currentFrag
            (fragment as? ReadyHook)?.runWhenReady {
                finish()
            }
            if (fragment is ReadyHook) return
        }
        // A null stack counts as 0; with more than two fragments one is popped, otherwise the
        // activity finishes, or home opens instead when countActivities() reports one or fewer.
        if (getDeepLinkFragNavController().currentStack?.size ?: 0 > 2) {
            val controller = getDeepLinkFragNavController()
            controller.popFragment(controller.defaultTransactionOptions)
        } else {
            val currentCount = countActivities()
            if (currentCount <= 1) {
                navigator.openHome()
            } else {
                finish()
            }
        }
    }

    /**
     * Assigned to onDownloaded, so it posts true on LoadingStateBus when the update download
     * completes.
     */
    object SnackbarShowAction : () -> Unit {
        override fun invoke() {
            LoadingStateBus.getInstance().post(true)
        }
    }

    object DefaultRemoteConfig : (Throwable) -> RemoteConfigBusinessModel {
        override fun invoke(p1: Throwable) = RemoteConfigBusinessModel()
    }

    /**
     * Serves as onError for the remote-config subscription; it reports the throwable without
     * logging it.
     */
    object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            CrashReporter.getInstance().report(p1)
        }
    }

    /**
     * Serves as the update helper's error callback; it logs the throwable and also reports it.
     */
    object UpdateErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.exception(p1)
            CrashReporter.getInstance().report(p1)
        }
    }

    /**
     * Given the remote config for an AppsFlyer deep link result, a deep_link_sub1 value equal to
     * any POC store's storeId opens the store-mode route, anything else opens home, and the
     * activity finishes in both cases.
     */
    class DeepLinkResultCallbackHandler(
        private val deepLinkResult: DeepLinkResult,
        private val activity: DeepLinkActivity,
    ) : (RemoteConfigBusinessModel) -> Unit {
        override operator fun invoke(remoteConfig: RemoteConfigBusinessModel) {
            val deepLinkValue = deepLinkResult.deepLink.getStringValue("deep_link_sub1")
            val targetStore = remoteConfig.storeModePOCStores.firstOrNull {
                it.storeId == deepLinkValue
            }
            // Logs the whole POC store list whether or not a match was found.
            Logger.info("POCStore: ${remoteConfig.storeModePOCStores}")
            if (targetStore != null) {
                activity.navigator.navigateToRoute(
                    path = BannerItemClickHandler.buildRoute(FeatureType.STORE_MODE.route, emptyMap()),
                )
            } else {
                activity.navigator.openHome()
            }
            activity.finish()
        }
    }
}
