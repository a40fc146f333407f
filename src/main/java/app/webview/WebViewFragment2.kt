/*
 * Hosts web pages in a WebView and connects them to native screens, analytics, payments and
 * permissions; subclasses supply the view model through createWebViewModel, which onAttach calls
 * before anything else reads it. onCreateView builds the start URL from the fragment arguments,
 * sets cookies and settings, exposes two JavaScript interfaces and subscribes to view-model
 * streams, and onDestroyView clears those subscriptions and destroys the WebView. For each
 * navigation, WebClient decides whether the WebView keeps loading or the URL goes to a native
 * screen, an intent, the browser or a redirect listener. Shared flags such as isAllowedPage and
 * isFromApp carry state from page callbacks into that routing.
 */
package app.webview

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.abtest.AbTestFlag
import app.binding.WebBinding
import app.cache.PendingCache
import app.config.InstanceHolder as BackPressedAction
import app.config.Country
import app.config.DeepLinkMatcher
import app.config.matches
import app.config.DeepLinkRouter2 as DeepLinkRouter
import app.config.EuFeatureFlags
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder
import app.config.JsCallbackInvoker
import app.config.MainTab
import app.config.NetworkStateObserver
import app.config.RegionConfig
import app.config.ScreenId
import app.data.RegionInfo
import app.data.UserAgentProvider
import app.dialog.ScreenCategory
import app.filter.model.ProductListBusinessModel
import app.home2.HomeNavViewModel
import app.injection.MarkerInterface
import app.iq.IqViewModel
import app.iq.config.LocalStorageKey
import app.quarovex.model.BopTooltip
import app.navigation.Navigator
import app.payment.credit.CardRegistrationCallbacks as PaymentCallback
import app.payment.PaymentDataManager
import app.prefs.SessionStore as RegionPreferences
import app.product2.ProductApi as SearchDataManager
import app.storesearch.StoreBusinessModel
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStores
import storeselection.StoreSelection
import storeselection.StoreSelectionType
import app.webauth.ApiCallbackFactory
import app.webauth.BodygramHandler
import app.webauth.CameraPermissionDialog
import app.webauth.DefaultApiMethod
import app.webauth.FlagViewModel
import app.webauth.IqCookieHandler
import app.api.ApiEndpoint as WebEndpoint
import app.webauth.WebLoginViewModel
import app.webview.GooglePayReadyCallback as GooglePayAvailabilityCallback
import cart.CartViewModel
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.core.exception.ComponentException
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dorritor.ja.catalogue.ext.LayoutCallback
import com.dorritor.ja.catalogue.ext.addBackPressAction
import com.dorritor.ja.catalogue.ext.getHostComponent
import com.dorritor.ja.catalogue.ext.hasLocationPermission
import com.dorritor.ja.catalogue.ext.isExternalUrl
import com.dorritor.ja.catalogue.ext.isGpsEnabled
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.processNetworkState
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.safeStartActivity
import com.dorritor.ja.catalogue.ext.setAccessibilityTitle
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.net.URISyntaxException
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class WebViewFragment2 : Fragment(),
    MarkerInterface {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    @Inject
    lateinit var webConfig: InstanceHolder

    @Inject
    lateinit var endpoint: WebEndpoint

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    @Inject
    lateinit var jsCallbackBroker: JsCallbackInvoker

    @Inject
    lateinit var apiParameter: RegionInfo

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    @Inject
    lateinit var userAgentProvider: UserAgentProvider

    @Inject
    lateinit var paymentCallback: PaymentCallback

    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var searchDataManager: SearchDataManager<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>

    /**
     * URLs whose scheme equals this value are treated as app deep links: handleEmailVerification
     * matches it, and shouldOverrideUrl keeps such URLs out of the WebView by returning true for
     * them.
     */
    @Inject
    lateinit var deeplinkSchema: String

    @Inject
    lateinit var regionPreferences: RegionPreferences

    @Inject
    lateinit var pendingCache: PendingCache

    /**
     * Obtained in onAttach from the activity-scoped provider, so the cart count it refreshes is
     * shared with other screens of the same activity.
     */
    lateinit var cartBadgeViewModel: CartViewModel

    lateinit var globalNavigationViewModel: HomeNavViewModel

    /**
     * Holds the subscriptions made in onCreateView and onViewCreated and is cleared in
     * onDestroyView. iqDisposables is separate because doUpdateVisitedHistory clears it whenever
     * the tracked page changes, so only the latest page's tooltip stream stays alive.
     */
    val disposables = CompositeDisposable()
    val iqDisposables = CompositeDisposable()

    /**
     * Copied into the WebView settings in onCreateView, so a subclass must set it before the view
     * is created; later changes have no effect on an existing WebView.
     */
    var cacheMode: Int = WebSettings.LOAD_NO_CACHE

    lateinit var binding: WebBinding
    lateinit var webViewModel: WebLoginViewModel
    lateinit var cameraPermissionDialogViewModel: FlagViewModel

    /**
     * Updated at the end of onPageFinished. onPause, onResume and onProgressChanged read it to
     * keep the checkout completion page running and to trigger one cart refresh.
     */
    var currentUrl: String = ""
    /**
     * Set by doUpdateVisitedHistory only for login and order detail pages; the chat button handler
     * derives its analytics label from it.
     */
    var trackedPageUrl: String = ""

    /**
     * Guards the cart refresh after checkout so that onProgressChanged and onPageFinished, which
     * both check it, trigger only one refresh per fragment.
     */
    var cartBadgeRefreshed = false
    /**
     * Recomputed in every onPageFinished. When true, shouldOverrideUrl appends _fr=android to
     * in-app links that lack it before loading them.
     */
    var isFromApp = false
    /**
     * When true, doUpdateVisitedHistory clears the back stack once the WebView comes back to
     * webUrl, so back press no longer returns to pages visited after it.
     */
    var clearHistoryOnReturn: Boolean = false
    /**
     * Set in onPageStarted when a registry page is reached from a start URL outside allowedPaths,
     * and reset on connect paths. handleEmailVerification only closes the screen while this is
     * false.
     */
    var isAllowedPage = false

    /**
     * Suffixes compared against the start URL's path with trailing slashes removed; for example
     * "/kr/cart/" becomes "/kr/cart" and matches "/cart".
     */
    val allowedPaths: List<String> = listOf(
        "/cart",
        "/member/orders",
        "/member/purchase/history",
        "/reviews/new",
        "/size",
        "/hakoboy/top.html",
        "/iq"
    )

    /**
     * The raw "url" argument, assigned only as a side effect of evaluating webUrl. onResume reads
     * webUrl first, so this is filled in before it is compared.
     */
    var initialUrl: String? = null

    var paymentController: com.adyen.checkout.googlepay.GooglePayComponent? = null

    /**
     * While true, onPause leaves isWebViewPaused untouched. onActivityResult and the failure path
     * of initializeGooglePay reset it.
     */
    var paymentInProgress: Boolean = false

    var isGooglePayReady: Boolean = false

    /**
     * The previous URL seen by doUpdateVisitedHistory on V2 endpoints; it is used to detect a URL
     * change and the first entry into a product detail page.
     */
    var lastVisitedUrl: String? = null

    /**
     * Pending answer to the page's file input. It is answered once by the image chooser result and
     * then cleared, because a WebView callback must not be reused.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    var iqTooltip: BopTooltip? = null

    /**
     * Kept so onDestroyView can unregister the title callback from the view model's pageTitle. The
     * view model may outlive the view, and without this it would keep calling requireActivity on a
     * destroyed view.
     */
    private var pageTitleCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Built once from the "url" argument, and records the raw value in initialUrl. Off production
     * and fallback endpoints, a brand-host URL is moved to endpoint.host(false) unless its path
     * contains /cssurvey, it is a /special-feature/ page under a region or EU flag configuration,
     * or it carries prodURLSupport=true. Brand or endpoint hosts then get _fr=android if they have
     * no _fr yet, so /kr/cart?x=1 ends as /kr/cart?x=1&_fr=android. A missing argument yields
     * null.
     */
    val webUrl: String? by lazy {
        arguments?.getString("url")?.let {
            initialUrl = it
            val uri = Uri.parse(it)
            val uriBuilder = uri.buildUpon()
            val isBrandHost = uri.host == "www.shop.example" || uri.host == "www.apparel.example" || uri.host == "www.casual.example"
            val isCsSurveyPath = uri.path?.contains("/cssurvey") ?: false
            val isSpecialFeaturePath = (featureFlagsConfiguration is RegionConfig || featureFlagsConfiguration is EuFeatureFlags) &&
                (uri.path?.contains("/special-feature/") ?: false)
            // The prodURLSupport query flag only counts on non-production endpoints. toBoolean
            // treats any value other than "true" (in any case) as false.
            val prodURLSupport = if (endpoint !is WebEndpoint.Production && endpoint !is WebEndpoint.Fallback) {
                uri.getQueryParameter("prodURLSupport")?.toBoolean() ?: false
            } else {
                false
            }

            if (endpoint !is WebEndpoint.Production && endpoint !is WebEndpoint.Fallback && isBrandHost && !isCsSurveyPath && !isSpecialFeaturePath && !prodURLSupport) {
                uriBuilder.scheme(uri.scheme)
                    .authority(endpoint.host(false))
                    .path(uri.path)
                    .query(uri.query)
            }

            // The check runs against the original uri, so a URL whose authority was just rewritten
            // still receives the marker parameter.
            if (isBrandHost || uri.host == endpoint.host(false)) {
                if (uri.hasAppParam.not()) {
                    uriBuilder.appendQueryParameter("_fr", "android")
                }
            }
            uriBuilder.build()?.toString()
        }
    }

    /**
     * Key under which the JavaScript API redirect listener is registered in onCreateView and
     * removed in onDestroyView; both must use this same lazily parsed Uri.
     */
    private val webInterfaceUri: Uri by lazy {
        getString(R.string.web_interface_uri).toUri()
    }

    private val regionCodes by lazy {
        listOf(featureFlagsConfiguration.getRegionCode())
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment reaches the created state. The lambda checks the camera permission each time
     * the chooser launches, and the result is passed to the pending file callback and then
     * dropped.
     */
    val imageChooserLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(
        ImageChooserContract {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
    ) { uris ->
        fileChooserCallback?.onReceiveValue(uris)
        fileChooserCallback = null
    }

    private val title: String?
        get() = arguments?.getString("title")

    /**
     * Opaque URIs such as mailto: have no query, and Uri.getQueryParameterNames throws on them, so
     * the isHierarchical check comes first and makes them report false.
     */
    private val Uri.hasAppParam: Boolean
        get() = isHierarchical && (queryParameterNames ?: emptySet<String>()).contains("_fr")

    /**
     * Hides the chat tooltip both in the view model flag and on screen, then forgets it, so later
     * calls do nothing.
     */
    private fun dismissIqTooltip() {
        webViewModel.isIqTooltipVisible.set(false)
        iqTooltip?.run {
            balloon.dismiss()
            anchor.invalidate()
        }
        iqTooltip = null
    }

    private fun launchImageChooser() {
        imageChooserLauncher.launch(Unit)
    }

    /**
     * The JavaScript bridge calls this from its own background thread, so the task is posted to
     * the main looper instead of running inline.
     */
    fun runOnMainThread() {
        Handler(Looper.getMainLooper()).post(MainThreadTask(this, 0))
    }

    /**
     * Adds the cookies the web front end expects for the given URL.
     *
     * @param url provided url to set cookies for
     */
    fun setCookies(url: String?) {
        val cookieManager: CookieManager = CookieManager.getInstance()

        // For EU configurations the marty_flag cookie is scoped to the region path from
        // apiParameter. Gp and Bypass produce the gp value, and Canary and CanaryControl produce
        // the canary value. Third-party cookies and mixed content are then enabled on this
        // WebView.
        if (featureFlagsConfiguration is EuFeatureFlags) {
            val region = apiParameter.getRegion()
            timber.log.Timber.d("EU cookie setting: isUQEUFeatureFlag")
            cookieManager.setAcceptCookie(true)
            val abTestFlag: AbTestFlag = AbTestFlag.Gp
            if (abTestFlag == AbTestFlag.Bypass || abTestFlag == AbTestFlag.Gp) {
                cookieManager.setCookie(url, "marty_flag=gp;path=/$region;SameSite=None;Secure")
            }
            if (abTestFlag == AbTestFlag.Canary || abTestFlag == AbTestFlag.CanaryControl) {
                cookieManager.setCookie(url, "marty_flag=canary;path=/$region;SameSite=None;Secure")
            }
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            binding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        } else {
            val abTestFlag: AbTestFlag = AbTestFlag.Gp
            if (abTestFlag == AbTestFlag.CanaryControl || abTestFlag == AbTestFlag.Canary) {
                cookieManager.setCookie(
                    url,
                    "marty_flag=canary; path=/kr; SameSite=None; Secure"
                )
            }
        }

        // The guest checkout cookie is written only when both guest_id and order_no arguments are
        // non-empty. Its value is the two joined by a comma, for example guest g1 and order 42
        // give "g1,42".
        if (arguments?.getString("guest_id").isNotNullOrEmpty()) {
            if (arguments?.getString("order_no").isNotNullOrEmpty()
            ) {
                cookieManager.setCookie(
                    url, "idealGuestCheckout=" + arguments?.getString("guest_id") + "," + arguments?.getString(
                        "order_no")
                )
            }
        }

        // For the Japan configuration the native_app cookie is bound to the host of the URL being
        // loaded, so it is re-set for each new host that setCookies sees.
        if (featureFlagsConfiguration.isJapan()) {
            cookieManager.setCookie(url, "native_app=uqapp;path=/;domain=" + Uri.parse(url).host)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        }
    }

    /**
     * The view models are created here rather than in onCreateView because the back-press action
     * in onCreate already reads webViewModel. The cart and navigation models are activity-scoped
     * and shared with other screens; the camera dialog model belongs to this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        webViewModel = createWebViewModel()
        webViewModel.showBottomNavigation.set(arguments?.getBoolean("showNavigation", false) ?: false)
        cameraPermissionDialogViewModel =
            ViewModelProvider(this, viewModelFactory).get(FlagViewModel::class.java)
        cartBadgeViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CartViewModel::class.java)
        globalNavigationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Back press is consumed only while the WebView reports history. The event goes through
        // pageBackward, and the subscription in onCreateView turns it into goBack on the main
        // thread. canGoBack is kept current by doUpdateVisitedHistory.
        addBackPressAction {
            if (webViewModel.canGoBack.get()) {
                webViewModel.pageBackward.onNext(BackPressedAction)
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebBinding.inflate(inflater, container, false)
        binding.viewModel = webViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar becomes the activity's action bar, and the up arrow is answered in
        // onOptionsItemSelected.
        with(requireAppCompatActivity()) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Fills each null default in the shared companion map with the value stored by
        // webDataManager. Only values change, never keys, so writing during the loop does not
        // disturb the iteration. onPageFinished later pushes these values into page localStorage.
        val defaults = localStorageDefaults
        for ((key, value) in defaults) {
            defaults[key] = value ?: webViewModel.webDataManager.getLocalStorageValue(key)
        }

        binding.webView.webViewClient = WebClient()

        binding.webView.webChromeClient = ChromeClient()

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            // The fragment's cacheMode field is named explicitly because, inside apply, cacheMode
            // alone would refer to the WebSettings property.
            cacheMode = this@WebViewFragment2.cacheMode
        }

        binding.webView.apply {
            // Page scripts reach the two bridges through these global names. jsBridge is a getter
            // that builds a new instance, and it is read once here, so a subclass override takes
            // effect from this point.
            addJavascriptInterface(jsBridge, "UQCustomerAppAndroid")
            addJavascriptInterface(AnalyticsBridge(), "AnalyticsWebInterface")
        }

        // Cookies are set before the first load so the initial request already carries them.
        // onPageStarted and shouldOverrideUrl set them again for each later URL.
        webUrl?.let { setCookies(it) }

        val uaAppend = userAgentProvider.getUserAgent()
        val settings = binding.webView.settings
        // The provider's value is appended after the WebView's default user agent, separated by a
        // space, so servers can still see the stock browser identity.
        settings.userAgentString =
            "${binding.webView.settings.userAgentString} ${arrayOf(uaAppend).joinToString(" ")}"

        webViewModel.observeNetworkState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { networkState ->
                processNetworkState(
                    networkState,
                    binding.root,
                    webViewModel,
                    networkStateObserver
                )
            }
            .addTo(disposables)

        webViewModel.openWebView
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = OpenWebViewErrorHandler, onNext = OpenWebViewHandler(this))
            .addTo(disposables)

        webViewModel.pageBackward
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { binding.webView.goBack() })
            .addTo(disposables)

        webViewModel.pageForward
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { binding.webView.goForward() })
            .addTo(disposables)

        webViewModel.reloadPage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { binding.webView.reload() })
            .addTo(disposables)

        webViewModel.openDialer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { uri -> navigator.openDialer(uri) })
            .addTo(disposables)

        // Answers JavaScript API calls encoded as navigations to webInterfaceUri. The uri passed
        // in is the page that made the request, and only https pages on the brand domain or its
        // subdomains are answered. A missing session parameter fails inside runCatching, and the
        // callback then receives DefaultApiMethod instead.
        webViewModel.addRedirectListener(webInterfaceUri, object : WebLoginViewModel.RedirectListener {
            override fun onRedirect(uri: Uri?, queryMap: LinkedHashMap<String, String>) {
                if (uri != null && uri.scheme == "https") {
                    val host = uri.host
                    if (host != null && (host == "shop.example" || host.endsWith(".shop.example"))) {
                        val broker = jsCallbackBroker
                        val webView = binding.webView
                        val apiName = queryMap["apiName"]
                        val userSettings = broker.userSettings
                        // getAccountAccessToken returns the stored access token, or an empty
                        // string when there is none. getUser returns the OS release, the device
                        // brand, model and manufacturer joined by spaces, the member id and the
                        // linkage state.
                        if (apiName == "getAccountAccessToken") {
                            val callback = requireNotNull(queryMap["callback"])
                            runCatching {
                                val sessionId = requireNotNull(queryMap["session"])
                                broker.invoke(webView, callback, ApiCallbackFactory.accessTokenCallback(sessionId, userSettings.accessToken ?: ""))
                            }.onFailure {
                                broker.invoke(webView, callback, DefaultApiMethod())
                            }
                        } else if (apiName == "getUser") {
                            val callback = requireNotNull(queryMap["callback"])
                            runCatching {
                                val sessionId = requireNotNull(queryMap["session"])
                                broker.invoke(
                                    webView, callback,
                                    ApiCallbackFactory.userInfoCallback(
                                        sessionId,
                                        Build.VERSION.RELEASE,
                                        arrayOf(Build.BRAND, Build.MODEL, Build.MANUFACTURER).joinToString(" "),
                                        userSettings.memberId,
                                        userSettings.getHasLinkage()
                                    )
                                )
                            }.onFailure {
                                broker.invoke(webView, callback, DefaultApiMethod())
                            }
                        }
                        return
                    }
                }
                timber.log.Timber.d("$webInterfaceUri matched but originated URL is suspicious. ($uri)")
            }
        })

        // Decides what to do after the camera permission dialog. Never-show-again together with a
        // rationale resets the preference and opens the chooser. Never-show-again alone offers the
        // settings dialog. A rationale alone opens the chooser. Otherwise the preference is set to
        // never-show-again and the chooser opens anyway.
        cameraPermissionDialogViewModel.permissionDialogResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { isPermissionDialogNeverShowAgain ->
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                when {
                    isPermissionDialogNeverShowAgain && shouldShowRationale -> {
                        cameraPermissionDialogViewModel.permissionPreferences.setNeverShowAgain(false)
                        launchImageChooser()
                    }
                    isPermissionDialogNeverShowAgain -> { // Show settings dialog
                        CameraPermissionDialog(
                            OpenAppSettingAction(this),
                            StartImageChooserAction(this)
                        ).show(parentFragmentManager, null)
                    }
                    shouldShowRationale -> {
                        launchImageChooser()
                    }
                    else -> {
                        cameraPermissionDialogViewModel.permissionPreferences.setNeverShowAgain(true)
                        launchImageChooser()
                    }
                }
            })
            .addTo(disposables)

        binding.root.setAccessibilityTitle(title ?: "")
        // The activity title is set only when the argument equals the cart title and is blank
        // otherwise; the pageTitle callback registered below replaces it as pages load.
        requireActivity().title = if (title == requireActivity().getString(R.string.text_cart)) title else ""

        // A chat button press first stores the fr-app-session-id cookie for the endpoint host, and
        // IqCookieHandler continues once that completes. Both the foreground and the background
        // event log a label taken from trackedPageUrl: "login", "orderDetail" or an empty string.
        webViewModel.iqButtonClick
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { iqButtonEvent ->
                val url = endpoint.host(false)
                val viewModel = webViewModel
                val sessionCookie = "fr-app-session-id=" + webViewModel.sessionId
                viewModel.cookieDataManager.setCookie(url, sessionCookie)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onComplete = IqCookieHandler(viewModel))
                    .addTo(viewModel.disposables)
                if (iqButtonEvent == IqViewModel.IqButtonEvent.ForegroundEvent) {
                    firebaseAnalyticsManager.logIqChatBubbleClick(
                        when {
                            trackedPageUrl.contains("/login") -> "login"
                            trackedPageUrl.contains("/member/orders/online-store") -> "orderDetail"
                            else -> ""
                        }
                    )
                }
                if (iqButtonEvent == IqViewModel.IqButtonEvent.BackgroundEvent) {
                    firebaseAnalyticsManager.logIqIconClick(
                        when {
                            trackedPageUrl.contains("/login") -> "login"
                            trackedPageUrl.contains("/member/orders/online-store") -> "orderDetail"
                            else -> ""
                        }
                    )
                }
            })
            .addTo(disposables)

        // When both the start URL and the chat URL have /iq in their paths, the chat loads in this
        // WebView; otherwise it opens in a new web view screen. A null URL is parsed as an empty
        // string and counts as not matching.
        webViewModel.setCookieSuccess
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val isIqPage = Uri.parse(webUrl ?: "")?.path?.contains("/iq") ?: false
                val isIqChatUrl = Uri.parse(webViewModel.iqChatUrl ?: "")?.path?.contains("/iq") ?: false
                if (isIqPage && isIqChatUrl) {
                    webViewModel.loadUrl(webViewModel.iqChatUrl)
                } else {
                    navigator.openWebView(
                        Uri.parse(webViewModel.iqChatUrl),
                        getString(R.string.text_iq_chat_inquiry)
                    )
                }
            })
            .addTo(disposables)

        // Both onProgressChanged and onPageFinished can emit this event for the same registration
        // page, and the isConnecting check keeps a second emission from starting another
        // connection.
        webViewModel.registrationCompleted
            .hide()
            .subscribe {
                if (webViewModel.isConnecting.not()) {
                    webViewModel.connect(null)
                }
            }
            .addTo(disposables)

        val pageTitle = webViewModel.pageTitle
        val titleCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                requireActivity().title = pageTitle.get()
            }
        }
        pageTitleCallback = titleCallback
        pageTitle.addOnPropertyChangedCallback(titleCallback)

        return binding.root
    }

    /**
     * Called from onAttach before any other member touches webViewModel, so an implementation must
     * not read view-dependent state such as binding.
     */
    abstract fun createWebViewModel(): WebLoginViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // pressing back to close this Activity on toolbar
                requireActivity().onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * The tooltip subscription is created from a global-layout listener on the chat button, so the
     * button has been laid out before a tooltip is anchored to it. Configurations with empty text
     * are ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = binding.iqChatLayout.iqChatButton
        button.viewTreeObserver.addOnGlobalLayoutListener(LayoutCallback(button) {
            if (isDetached.not()) {
                webViewModel.webViewIqTooltipConfigSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it.toolTipText.isNotEmpty() }
                    .subscribeBy(onNext = IqTooltipConfigHandler(this))
                    .addTo(disposables)
            }
        })
    }

    /**
     * Only request code 101 is passed to the Google Pay component. The state observer is attached
     * before handleActivityResult so that it sees the state this result produces.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            paymentController?.let {
                it.observe(this, GooglePayStateObserver(this))
            }
            paymentInProgress = false
            paymentController?.handleActivityResult(resultCode, data)
        }
    }

    /**
     * WebView.pauseTimers stops JavaScript timers for every WebView in the process, so it is
     * skipped on the checkout completion page to keep that page's scripts running. isWebViewPaused
     * is not raised during a tab switch or a payment.
     */
    final override fun onPause() {
        super.onPause()
        if (!currentUrl.contains("checkout/complete")) {
            binding.webView.onPause()
            binding.webView.pauseTimers()
        }

        if (!globalNavigationViewModel.isTabSwitching && !paymentInProgress) {
            globalNavigationViewModel.isWebViewPaused.set(true)
        }
    }

    /**
     * Reading webUrl here fills initialUrl before it is compared. Only the bundled licenses page
     * maps to a screen name and category for analytics.
     */
    override fun onResume() {
        super.onResume()
        // Makes sure the lazily built URL is initialised.
        webUrl
        val screen = if (initialUrl == "file:///android_asset/licenses.html") {
            Pair("/app/membership/oss", "membership")
        } else {
            null
        }
        if (screen != null) {
            firebaseAnalyticsManager.logScreenWithDefaults(
                screen.first, javaClass.name, category = screen.second
            )
        }

        globalNavigationViewModel.isWebViewPaused.set(false)
        if (!currentUrl.contains("checkout/complete")) {
            binding.webView.onResume()
            binding.webView.resumeTimers()
        }
    }

    /**
     * The order matters. The cart count is refreshed first if this was the cart, subscriptions and
     * the tooltip are released, and the listener and title callback are detached from the
     * longer-lived view model. Timers are resumed because pauseTimers is process-wide and would
     * otherwise stay paused for other WebViews. Only then is the WebView destroyed.
     */
    override fun onDestroyView() {
        if (title == requireActivity().getString(R.string.text_cart)) {
            cartBadgeViewModel.cartDataManager.refreshCartCount(true)
        }
        disposables.clear()
        iqDisposables.clear()
        iqTooltip?.run {
            balloon.dismiss()
            anchor.invalidate()
        }
        iqTooltip = null
        webViewModel.redirectListeners.remove(webInterfaceUri)
        pageTitleCallback?.let { webViewModel.pageTitle.removeOnPropertyChangedCallback(it) }
        pageTitleCallback = null
        binding.webView.resumeTimers()
        binding.webView.destroy()
        super.onDestroyView()
    }

    /**
     * Returns true only for a deep-link URL whose authority is email_verification_done while
     * isAllowedPage is false; in that case it closes the current screen and records the
     * verification in paymentDataManager. Any other URI, including one that matches while
     * isAllowedPage is true, returns false and is handled by the caller.
     */
    fun handleEmailVerification(uri: Uri): Boolean {
        if (uri.scheme == deeplinkSchema && uri.authority == "email_verification_done") {
            timber.log.Timber.d("onPageFinished::locationHeaderUrl : $uri")
            if (isAllowedPage.not()) {
                getHostComponent()?.run {
                    navigationController.close(currentScreen)
                }
                paymentDataManager.isEmailVerificationDone = true
                paymentCallback
                return true
            }
        }
        return false
    }

    /**
     * Constructed in onCreateView. Its permission launcher sends the result to the camera dialog
     * view model, whose permissionDialogResult stream then drives the chooser decision in
     * onCreateView.
     */
    inner class ChromeClient : WebChromeClient() {
        val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                cameraPermissionDialogViewModel.onCameraPermissionResult(isGranted)
            }

        override fun onGeolocationPermissionsHidePrompt() {
            timber.log.Timber.d("onGeolocationPermissionsHidePrompt")
        }

        /**
         * With GPS off, the user is sent to the location settings and the page's callback is never
         * answered. With permission missing, a dialog is shown and the callback later reports
         * whether permission exists at that time. Otherwise access is allowed at once. The retain
         * argument is false, so the WebView does not remember the decision.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            val logger = timber.log.Timber.Forest
            logger.d("onGeolocationPermissionsShowPrompt")
            if (!isGpsEnabled()) {
                logger.i("GPS is disabled.")
                navigator.showLocationDialog(ScreenCategory.LOCATION_GPS_OFF) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            } else if (!hasLocationPermission()) {
                logger.i("Location permission is not granted.")
                val screenCategory =
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ScreenCategory.LOCATION_STORE_LIST
                    } else {
                        ScreenCategory.LOCATION_DENIED
                    }
                navigator.showLocationDialog(screenCategory) {
                    callback.invoke(origin, hasLocationPermission(), false)
                }
            } else {
                logger.i("Location permission is granted.")
                callback.invoke(origin, true, false)
            }
        }

        /**
         * Grants every requested resource, such as camera or microphone, only to https origins on
         * the brand domain, its subdomains or endpoint.webHost(). Every other origin is denied,
         * and a null request is ignored.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            val host = request.origin?.host
            if (request.origin?.scheme == "https" && host != null &&
                (host == "shop.example" || host.endsWith(".shop.example") || host == endpoint.webHost())
            ) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        /**
         * Reaching 100 percent on the registration completion page starts the connect flow. On the
         * checkout completion page it refreshes the cart badge once. onPageFinished repeats both
         * checks in case this callback does not fire.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            if (newProgress == 100 && currentUrl.contains("account/registry/complete")) {
                webViewModel.registrationCompleted.onNext(BackPressedAction)
            } else if (newProgress == 100 && currentUrl.contains("checkout/complete") && !cartBadgeRefreshed) {
                cartBadgeViewModel.cartDataManager.refreshCartCount(true)
                cartBadgeRefreshed = true
            }
        }

        /**
         * Returning true tells the WebView that this fragment owns the callback and will answer it
         * later. Without camera permission the request goes through the permission launcher, and
         * the chooser opens later from the dialog result handler.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            fileChooserCallback = callback
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchImageChooser()
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            return true
        }
    }

    inner class WebClient : WebViewClient() {

        /**
         * Pairs onPageStarted with onPageFinished. A redirect chain raises several starts, but
         * pageLoading is set only once and completed only once.
         */
        var pageLoadPending = false

        /**
         * A null URL is checked as Uri.EMPTY, which matches no screen, so it counts as not a
         * product page.
         */
        fun isProductDetailUrl(url: String?): Boolean {
            val uri = url?.toUri() ?: Uri.EMPTY
            return DeepLinkRouter.match(uri) == ScreenId.PRODUCT_DETAIL.id
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            timber.log.Timber.i("onPageStarted $url")
            val previousUrl = initialUrl
            if (url.isNullOrEmpty().not()) {
                // On entering an account registry page, the registration is treated as not allowed
                // to close on email verification when the start URL's path ends with none of
                // allowedPaths; for example, a start path /member/orders keeps isAllowedPage
                // unchanged.
                if (Regex("^(?:https://)[\\w-.-/]+(?:account/registry)").containsMatchIn(url!!)) {
                    val pureUrl = Uri.parse(previousUrl ?: "")?.path ?: ""
                    val path = pureUrl.trimEnd('/')
                    if (allowedPaths.count { path.endsWith(it) } == 0) {
                        isAllowedPage = true
                    }
                } else {
                    val uri = Uri.parse(url)
                    if (isConnectPath(uri)) {
                        isAllowedPage = false
                    }
                }
            }

            setCookies(url)

            // Auth pages outside the registration activity notify the view model when they start
            // loading, except logout pages.
            if (activity !is AccountRegistrationActivity &&
                Regex("^(?:https://)[\\w-.-/]+(?:jp/auth/.*/)").containsMatchIn(url ?: "")
            ) {
                val path = Uri.parse(url).path
                if ((path ?: "").contains("/logout").not()) {
                    webViewModel.authPageStarted.onNext(BackPressedAction)
                }
            }

            // Only the first start of a load sets the loading flag. Later starts in the same
            // redirect chain return here, after cookies and auth handling have already run.
            if (pageLoadPending) return
            pageLoadPending = true
            webViewModel.pageLoading.set(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            timber.log.Timber.i("onPageFinished $url")
            with(webViewModel) {
                // Reads the endpoint's cookies after each load. For example "a=1;
                // httpSessionId=s9; b" becomes {a=1, httpSessionId=s9, b=""}. A session id is
                // taken from the cookie only when none is stored yet, and the stored id is then
                // written back so the cookie keeps that value.
                val cookieManager: CookieManager = CookieManager.getInstance()
                val cookieString: String? = cookieManager.getCookie(endpoint.url(true))
                if (cookieString != null) {
                    val cookieMap = LinkedHashMap<String, String>()
                    for (cookie in Regex(";\\s*").split(cookieString, 0)) {
                        val pairs = Regex("=").split(cookie, 2)
                        cookieMap[pairs[0]] = pairs.getOrElse(1) { "" }
                    }
                    if (webDataManager.getHttpSessionId().isEmpty() && cookieMap.containsKey("httpSessionId")) {
                        webDataManager.setHttpSessionId(cookieMap["httpSessionId"].toString())
                    }

                    if (webDataManager.getHttpSessionId().isNotEmpty()) {
                        val sessionId = "httpSessionId=" + webDataManager.getHttpSessionId()
                        cookieManager.setCookie(endpoint.url(true), sessionId)
                    }
                }
            }
            if (url != null) {
                // These checks compare against currentUrl before it is updated below, so they
                // react only to the first finish of a new URL. The registration event goes to
                // AppsFlyer on V1 endpoints, and the body-measurement page starts its
                // subscriptions only when a productId argument exists.
                if (currentUrl != url && endpoint.version == WebEndpoint.Version.V1 &&
                    url.endsWith("account/registry/complete")
                ) {
                    appsFlyerManager.logRegister()
                } else if (currentUrl != url && url.endsWith("navigation/bodygram.html?_fr=android")) {
                    arguments?.getString("productId")?.let { productId ->
                        val viewModel = webViewModel
                        val dataManager = viewModel.webDataManager
                        Observables.combineLatest(
                            dataManager.observeBodygramUserId(),
                            dataManager.observeBodygramToken()
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = BodygramHandler(viewModel))
                            .addTo(viewModel.disposables)
                        webViewModel.estimationTrigger
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = EstimationResultHandler(this@WebViewFragment2, productId))
                            .addTo(disposables)
                    }
                }
                currentUrl = url
            }

            // update default value
            for ((key, value) in localStorageDefaults) {
                if (value.isNullOrBlank()) {
                    binding.webView.evaluateJavascript(
                        "localStorage.getItem('$key')",
                        LocalStorageValueCallback(this@WebViewFragment2, key)
                    )
                    continue
                }
                binding.webView.evaluateJavascript(
                    "localStorage.setItem('$key', ${JSONObject.quote(value)})",
                    null
                )
            }

            if (url != null) {
                // A page counts as opened from the app when its URL contains "_fr" anywhere and it
                // is not an account registry page. A query such as ?_from=x also passes the
                // contains check.
                isFromApp = url.contains("_fr") &&
                        !Regex("^(?:https://)[\\w-.-/]+(?:account/registry)").containsMatchIn(url)
            }

            // Only the finish that matches a started load clears the loading state and runs email
            // verification and the completion checks below, so repeated finishes do nothing more.
            if (pageLoadPending.not()) return
            pageLoadPending = false
            webViewModel.pageLoading.complete()

            val uri = Uri.parse(url)
            handleEmailVerification(uri)

            if (currentUrl.contains("account/registry/complete")) {
                webViewModel.registrationCompleted.onNext(BackPressedAction)
            } else if (currentUrl.contains("checkout/complete") && !cartBadgeRefreshed) {
                cartBadgeViewModel.cartDataManager.refreshCartCount(true)
                cartBadgeRefreshed = true
            }
        }

        /**
         * Both overloads pass the URL currently shown in the WebView as previousUrl, which
         * shouldOverrideUrl uses to judge where the navigation came from.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            timber.log.Timber.i("shouldOverrideUrlLoading " + request?.url)
            return shouldOverrideUrl(request?.url, view?.url?.toUri())
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            timber.log.Timber.i("shouldOverrideUrlLoading $url")
            val urlToUri = url?.toUri()

            return shouldOverrideUrl(urlToUri, view?.url?.toUri())
        }

        /**
         * This runs on a WebView background thread. A request carrying require-camera-permission=1
         * asks the activity for camera permission with request code 1, but the request itself is
         * still loaded normally through super.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            if (request?.url?.isHierarchical == true &&
                request.url.getQueryParameter("require-camera-permission") == "1"
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
            return super.shouldInterceptRequest(view, request)
        }

        // note that the version of webView in device may affect intent url. e.g. intent://iframe:81....
        fun shouldOverrideUrl(url: Uri?, previousUrl: Uri?): Boolean {
            val logger = timber.log.Timber.Forest
            logger.i("shouldOverrideUrlLoading $url")
            if (url == null) {
                return false
            }
            setCookies(url.toString())

            val isIqPage = previousUrl?.path?.contains("/iq") ?: false
            if (isIqPage && isConnectPath(url).not()) {
                navigator.openWebView(url, title ?: "", true)
                return true
            }

            if (url.isExternalUrl()) {
                if (url.isHierarchical && url.getQueryParameter("paymentType") == "IDEAL") {
                    getHostComponent()?.run {
                        navigationController.close(currentScreen)
                    }
                    return navigator.openInBrowser(url)
                }
            }

            if (url.isExternalUrl().not() &&
                arguments?.getBoolean("transitionWithExternalBrowser", false) != true
            ) {
                if (handleEmailVerification(url)) return true

                if (url.path?.contains("account/withdrawal/complete") == true) {
                    webViewModel.accountWithdrawalComplete.onNext(BackPressedAction)
                }

                // check current page is order History page.
                val isOrderedListPage = previousUrl?.path?.contains("member/orders/online-store") ?: false
                val uriHost: String? = url.host
                val previousUrlHost: String? = previousUrl?.host

                if (isOrderedListPage && uriHost != null && previousUrlHost != null &&
                    uriHost != "www.shop.example" && uriHost != "prodtest.shop.example" &&
                    uriHost != "faq.shop.example" && uriHost != previousUrlHost
                ) {
                    CustomTabsIntent.Builder().build().run {
                        launchUrl(requireContext(), url)
                    }
                    return true
                }

                val urlString = url.toString()
                // about:blank is swallowed. Schemes other than http, https, mailto, tel and the
                // deep-link scheme are passed to isUrlSchemeIntent, as are http URLs for the
                // listed app store and download addresses or links ending in .apk. Everything
                // else, and any URL isUrlSchemeIntent declines, goes on to the when below.
                val handled = if (urlString != "about:blank") {
                    if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                        if (!urlString.startsWith("mailto:") && !urlString.startsWith("tel:")) {
                            if (!urlString.startsWith("$deeplinkSchema:")) {
                                isUrlSchemeIntent(urlString)
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else if (urlString.contains("http://market.android.com") ||
                        urlString.contains("http://m.ahnlab.com/kr/site/download") ||
                        urlString.endsWith(".apk")
                    ) {
                        isUrlSchemeIntent(urlString)
                    } else {
                        false
                    }
                } else {
                    true
                }
                if (handled) {
                    return true
                }

                // handle third party (e.g. phone and mail)
                when {
                    url.scheme == "mailto" -> navigator.sendEmail(url)
                    url.scheme == "market" -> navigator.openPlayStore(url)
                    url.scheme == "tel" -> webViewModel.openDialer.onNext(url)
                    // By default, intent url will not be loaded, hence capture the url to trigger native app
                    url.scheme == "intent" -> {
                        val packageManager = requireContext().packageManager
                        var result: UriHolder? = null
                        try {
                            val intent: Intent? = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                            if (intent != null) {
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                val selector = intent.selector
                                if (selector != null) {
                                    selector.addCategory(Intent.CATEGORY_BROWSABLE)
                                    selector.component = null
                                }
                            }
                            val fallbackUrl = intent?.getStringExtra("browser_fallback_url")
                            result = if (intent?.resolveActivity(packageManager) != null) {
                                UriHolder(intent, null)
                            } else {
                                UriHolder(null, fallbackUrl)
                            }
                        } catch (e: URISyntaxException) {
                            timber.log.Timber.i(e, "Failed to parse URI: $url")
                        }

                        result?.let { uriHolder ->
                            val intent = uriHolder.intent
                            if (intent != null) {
                                startActivity(intent)
                            } else {
                                val fallbackUrl = uriHolder.fallbackUrl
                                if (fallbackUrl != null) {
                                    if (fallbackUrl.startsWith("market")) {
                                        navigator.openPlayStore(Uri.parse(fallbackUrl))
                                    } else {
                                        val fallbackUri = Uri.parse(fallbackUrl)
                                        if (fallbackUri.scheme != "https" && fallbackUri.scheme != "http") {
                                            timber.log.Timber.i("Do nothing because the fallback URI is not a web URI.")
                                        } else {
                                            webViewModel.loadUrl(fallbackUrl)
                                        }
                                    }
                                } else {
                                    timber.log.Timber.i("Do nothing because there is no valid URI.")
                                }
                            }
                        }
                    }
                    // Product detail, search and scan links go to native screens through a router
                    // bound to this WebView, and the WebView does not load them.
                    DeepLinkMatcher.matches(url, ScreenId.PRODUCT_DETAIL) ||
                            DeepLinkMatcher.matches(url, ScreenId.PRODUCT_SEARCH) ||
                            DeepLinkMatcher.matches(url, ScreenId.SCAN) -> {
                        val router = DeepLinkRouter(
                            WebDeepLinkDelegate(
                                navigator,
                                getHostComponent(),
                                url.toString(),
                                binding.webView,
                                endpoint,
                                apiParameter
                            )
                        )
                        router.dispatch(url)
                    }
                    // Here the router's return value decides whether the WebView still loads the
                    // URL.
                    DeepLinkMatcher.matches(url, ScreenId.WEB_HOME) ||
                            DeepLinkMatcher.matches(url, ScreenId.WOMEN_L2) -> {
                        val router = DeepLinkRouter(
                            WebDeepLinkDelegate(
                                navigator,
                                getHostComponent(),
                                url.toString(),
                                binding.webView,
                                endpoint,
                                apiParameter
                            )
                        )
                        return router.dispatch(url)
                    }
                    else -> {
                        // An account registry page without _fr is reloaded with _fr=android
                        // appended, so .../account/registry?x=1 loads as
                        // .../account/registry?x=1&_fr=android. The completion page is exempt and
                        // falls through.
                        if (Regex("^(?:https://)[\\w-.-/]+(?:account/registry)").containsMatchIn(url.toString()) &&
                            url.hasAppParam.not()
                        ) {
                            if (url.toString().contains("account/registry/complete").not()) {
                                val appUri = url.buildUpon()
                                    .appendQueryParameter("_fr", "android")
                                    .build()
                                webViewModel.loadUrl(appUri.toString())
                                return true
                            }
                        }
                        // A connect path loads normally when it follows the registration or guest
                        // registration completion page. Otherwise the native connect flow starts,
                        // with the previous page's "from" parameter as its origin, or the whole
                        // previous URL when that parameter is absent.
                        if (isConnectPath(url)) {
                            val isCompleteUrl = previousUrl?.path?.endsWith("account/registry/complete") ?: false
                            val isGuestCompleteUrl = previousUrl?.path?.endsWith("account/guest-ec/registry/complete") ?: false

                            if (isCompleteUrl || isGuestCompleteUrl) {
                                return false
                            }

                            val from = previousUrl?.getQueryParameter("from") ?: previousUrl.toString()
                            webViewModel.connect(from)
                        } else {
                            // A PDF is detected by the last path segment: "guide.v2.pdf" splits
                            // into three parts ending in "pdf" and matches, while a segment that
                            // is just "pdf" does not. When no viewer accepts application/pdf, the
                            // URL is reparsed as an intent URI and started through
                            // safeStartActivity.
                            val segment = url.lastPathSegment
                            val split = segment?.split(".")
                            val isPdfUrl = split != null && split.size > 1 && split.last() == "pdf"

                            if (isPdfUrl) {
                                val navigatorActivity = navigator.activity
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(url, "application/pdf")
                                    navigatorActivity.startActivity(intent)
                                } catch (noPdfViewer: ActivityNotFoundException) {
                                    val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                                    navigatorActivity.safeStartActivity(intent)
                                }
                            } else {
                                val path = url.path
                                logger.d("isImageUrl: path $path")
                                if (!path.isNullOrEmpty() && path.contains("/shoppingiq/img/")) {
                                    navigator.openWebView(url)
                                } else {
                                    // A listener matches on scheme, authority and path only, so
                                    // any query string still matches. Each matching listener
                                    // receives all query parameters (a missing value becomes "")
                                    // together with the previous page's URI. Opaque URLs never
                                    // notify a listener.
                                    val matchedListeners = webViewModel.redirectListeners.filter { (key, _) ->
                                        url.scheme == key.scheme &&
                                                url.authority == key.authority &&
                                                url.path == key.path
                                    }
                                    var notified = false
                                    for ((key, listener) in matchedListeners) {
                                        timber.log.Timber.d("Redirect listener: key:$key matched for $url")
                                        if (url.isHierarchical) {
                                            val paramMap = url.queryParameterNames
                                                .associateWithTo(LinkedHashMap<String, String>()) { name ->
                                                    url.getQueryParameter(name) ?: ""
                                                }
                                            listener.onRedirect(previousUrl, paramMap)
                                            notified = true
                                        }
                                    }
                                    // With no listener notified, pages opened from the app get
                                    // _fr=android appended and reload, or load as they are if they
                                    // already have it. Otherwise only deep-link scheme URLs are
                                    // blocked. If a listener was notified, the final return true
                                    // stops the load.
                                    if (!notified) {
                                        if (isFromApp) {
                                            if (url.scheme != deeplinkSchema) {
                                                if (!url.hasAppParam) {
                                                    val appUri = url.buildUpon()
                                                        .appendQueryParameter("_fr", "android")
                                                        .build()
                                                    webViewModel.loadUrl(appUri.toString())
                                                    return true
                                                }
                                                return false
                                            }
                                        }
                                        return url.scheme == deeplinkSchema
                                    }
                                }
                            }
                        }
                    }
                }
                return true
            }
            // External URLs, or internal ones when transitionWithExternalBrowser is set, go to the
            // browser, and the navigator's answer becomes the return value.
            return navigator.openInBrowser(url)
        }

        /**
         * Returns false only for an intent URL that fails to parse or whose launch throws. An
         * unresolvable intent with a package opens a Play Store search for that package. One
         * without a package is retried as ACTION_VIEW on its data string. Any non-intent URL is
         * started with ACTION_VIEW, and its failures are logged but still return true.
         */
        fun isUrlSchemeIntent(url: String): Boolean {
            val logger = timber.log.Timber.Forest
            logger.d("[urlSchemeIntent] url=[$url]")
            if (url.startsWith("intent")) {
                val intent: Intent?
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (ex: URISyntaxException) {
                    timber.log.Timber.d("[urlSchemeIntent] URISyntaxException=[${ex.message}]")
                    return false
                }

                val context = activity
                val resolved = if (context != null && intent != null) {
                    intent.resolveActivity(context.packageManager)
                } else {
                    null
                }
                if (resolved == null) {
                    val packageName = intent?.`package`
                    if (packageName != null) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pname:$packageName")
                            )
                        )
                        return true
                    }
                    logger.d("[urlSchemeIntent] intent?.getPackage() == null")
                }

                try {
                    val launchIntent = if (resolved != null) {
                        // The intent resolved, so it is started in the same form as in
                        // shouldOverrideUrl: BROWSABLE category added and explicit components
                        // removed from the intent and its selector.
                        intent!!.apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector?.run {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                            }
                        }
                    } else {
                        Intent(Intent.ACTION_VIEW, Uri.parse(intent?.dataString))
                    }
                    startActivity(launchIntent)
                } catch (e: Exception) {
                    timber.log.Timber.d("[urlSchemeIntent] ActivityNotFoundException=[${e.message}]")
                    return false
                }
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    timber.log.Timber.d("[urlSchemeIntent] ActivityNotFoundException=[${e.message}]")
                }
            }
            return true
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // The checkout completion flag is raised as soon as the URL enters history, which can
            // happen before the page finishes loading.
            if (url != null && url.contains("checkout/complete")) {
                webViewModel.isCheckoutComplete.set(true)
            }
            // Only V2 endpoints track pages for the chat tooltip and product detail handling. For
            // example, a path ending in /auth/v1/login gets the id "login", and
            // member/orders/online-store/123-456 gets "orderhistory". Any other page dismisses the
            // tooltip.
            if (endpoint.version == WebEndpoint.Version.V2) {
                val isUrlChanged = lastVisitedUrl != url
                val isTrackedPage = if (url != null) {
                    val pureUrl = Uri.parse(url).path ?: ""
                    pureUrl.endsWith("/auth/v1/login") ||
                            Regex("member/orders/online-store/[0-9]+-[0-9]+").containsMatchIn(pureUrl)
                } else {
                    false
                }
                if (url != null && isTrackedPage) {
                    val pureUrl = Uri.parse(url).path ?: ""
                    val pageId = when {
                        pureUrl.endsWith("/login") -> "login"
                        Regex("member/orders/online-store/[0-9]+-[0-9]+").containsMatchIn(pureUrl) -> "orderhistory"
                        else -> ""
                    }.takeIf { it.isNotEmpty() }
                    if (pageId != null) {
                        trackedPageUrl = url
                        // Reloading the same URL keeps the existing tooltip. A new URL cancels the
                        // previous tooltip stream, then combines fresh tooltip data with the chat
                        // settings and asks for page content.
                        if (isUrlChanged) {
                            iqDisposables.clear()
                            val tooltipSource = webViewModel.iqDataManager.loadIqData(pageId, "")
                            val settingSource = webViewModel.iqDataManager.getChatSettings()
                            Observables.combineLatest(tooltipSource, settingSource)
                                .hide()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = IqTooltipErrorHandler,
                                    onNext = IqTooltipHandler(this@WebViewFragment2, pageId)
                                )
                                .addTo(iqDisposables)
                            webViewModel.iqDataManager.fetchIqContentByPage(pageId, "", null, null, null, null, null)
                        }
                    } else {
                        dismissIqTooltip()
                    }
                } else {
                    dismissIqTooltip()
                }

                // Entering a product detail URL from a page that was not one steps the WebView
                // back one entry. Moving between two product pages does not, and lastVisitedUrl is
                // still updated on both paths.
                if (isProductDetailUrl(url)) {
                    if (!isProductDetailUrl(lastVisitedUrl)) {
                        binding.webView.goBack()
                    }
                    lastVisitedUrl = url
                    return
                }
                lastVisitedUrl = url
            }
            // The history list is copied before it is checked, because clearing needs more than
            // one entry. && binds tighter than ||, so history is cleared on the registration
            // completion page, or on returning to webUrl while clearHistoryOnReturn is set.
            // runCatching discards any failure here.
            runCatching {
                val webBackForwardList = binding.webView.copyBackForwardList()
                val size = webBackForwardList.size
                val backForwardList = ArrayList<String>(size)
                for (index in 0 until size) {
                    backForwardList.add(webBackForwardList.getItemAtIndex(index)?.url ?: "")
                }

                val isInitialUrl = webUrl == url
                val isRegistryComplete = url != null && url.contains("account/registry/complete")
                if (backForwardList.size > 1 && (clearHistoryOnReturn && isInitialUrl || isRegistryComplete)) {
                    binding.webView.clearHistory()
                }
            }
            // Update WebView back / forward buttons
            webViewModel.canGoBack.set(view?.canGoBack() ?: false)
            webViewModel.canGoForward.set(view?.canGoForward() ?: false)
        }
    }

    /**
     * A new bridge is created on every read. onCreateView reads it once, so a subclass can
     * override it to return its own JsBridge subclass.
     */
    open val jsBridge: JsBridge
        get() = JsBridge()

    open inner class JsBridge {

        /**
         * Extracts only the numeric parts of the given text.
         */
        fun extractNumber(text: String?): String? {
            // return as it is if the String is null
            if (text == null) return null

            // Placeholder for formatted final String
            val finalString = StringBuffer()

            // Every number match is appended without a separator, so "-1,200.50 and 3" becomes
            // "-1,200.503". Text with no digits returns an empty string rather than null.
            val matcher = Pattern.compile("-?\\d+(,\\d+)*(\\.\\d+)?").matcher(text)
            while (matcher.find()) {
                finalString.append(matcher.group())
            }

            return finalString.toString()
        }

        fun openWebPath(json: String) {
            val web = Gson().fromJson(json, WebPath::class.java)
            val router = DeepLinkRouter(
                WebDeepLinkDelegate(
                    navigator,
                    getHostComponent(),
                    webUrl,
                    binding.webView,
                    endpoint,
                    apiParameter
                )
            )
            // The JSON pathname is appended to the endpoint URL, so {"pathname":"/kr/cart"}
            // dispatches the endpoint URL followed by /kr/cart through the deep link router.
            val uri = Uri.parse(endpoint.url(true) + web.path)
            router.dispatch(uri)
        }

        fun transitionFromJson(json: String) {
            val transition = Gson().fromJson(json, ScreenTransition::class.java)
            // A transition with no destinationPage is ignored. Otherwise the parsed transition is
            // posted as a fragment result under KeyTransition, and the screen closes so the
            // receiving screen can act on it.
            if (transition.destinationPage != null) {
                val bundle = bundleOf("KeyTransition" to transition)
                setFragmentResult("KeyInScreenDestination", bundle)
                getHostComponent()?.run {
                    navigationController.close(currentScreen)
                }
            }
        }

        @JavascriptInterface
        fun continueShoppingPressed() {
            timber.log.Timber.d("WebView::continueShoppingPressed")
            try {
                getHostComponent()?.run {
                    navigationController.close(currentScreen)
                }
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JavascriptInterface
        fun initializeGooglePay(amount: String) {
            try {
                // Expects JSON such as {"value":1500,"currency":"EUR"}. The merchant account comes
                // from the Country entry for the stored region code, and the locale pairs the API
                // locale with that region. An unsupported currency or a negative value throws, and
                // the catch below clears paymentInProgress and posts to the main thread.
                val value = JSONObject(amount).getInt("value")
                val currency = JSONObject(amount).getString("currency")
                val paymentAmount = Amount()
                paymentAmount.currency = currency
                paymentAmount.value = value
                val key = Country.findByCode(regionPreferences.get() ?: "").key
                val environment = com.adyen.checkout.core.api.Environment.EUROPE
                val builder = com.adyen.checkout.googlepay.GooglePayConfiguration.Builder(requireContext(), getString(R.string.adyen_client_key))
                builder.setMerchantAccount(key)
                builder.setGooglePayEnvironment(if (environment == com.adyen.checkout.core.api.Environment.TEST) 3 else 1)
                builder.setEnvironment(environment)
                builder.setShopperLocale(Locale(apiParameter.getLocale(), regionPreferences.get() ?: ""))
                if (!com.adyen.checkout.components.util.CheckoutCurrency.isSupported(paymentAmount.currency) || paymentAmount.value < 0) {
                    throw CheckoutException("Currency is not valid.")
                }
                builder.setAmount(paymentAmount)
                val configuration = builder.build()
                val paymentMethod = PaymentMethod()
                paymentMethod.name = "Google Pay"
                paymentMethod.type = "paywithgoogle"
                val application = requireActivity().application
                // The availability check reports back through GooglePayAvailabilityCallback with
                // this fragment.
                com.adyen.checkout.googlepay.GooglePayComponent.PROVIDER.isAvailable(application, paymentMethod, configuration, GooglePayAvailabilityCallback(this@WebViewFragment2))
            } catch (e: Exception) {
                paymentInProgress = false
                runOnMainThread()
            }
        }

        @JavascriptInterface
        fun iq(json: String) {
            var pageType = ""
            try {
                // If the JSON has no parameters object, reading pageType throws and is caught, so
                // the chat opens with an empty pageInfo. For pageType "faq" the URL ends in
                // ?pageInfo=faq&appType=native_app.
                Gson().fromJson(json, IqFromFaq::class.java).parameters.pageType?.let {
                    pageType = it
                }
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
            navigator.openIqChat(featureFlagsConfiguration.iqConfiguration() + "?pageInfo=" + pageType + "&appType=native_app")
        }

        @JavascriptInterface
        fun onOpenPdp(productId: String, colorDisplayCode: String?, sizeDisplayCode: String?, pldDisplayCode: String?) {
            timber.log.Timber.d(
                "WebView::onOpenPdp(colorDisplayCode = $colorDisplayCode, sizeDisplayCode = $sizeDisplayCode, pldDisplayCode = $pldDisplayCode)")
            try {
                // The task is posted to the WebView, so it runs on the UI thread instead of the
                // bridge thread.
                binding.webView.post(
                    OpenPdpTask(
                        this@WebViewFragment2, productId, this, colorDisplayCode, sizeDisplayCode, pldDisplayCode
                    )
                )
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JavascriptInterface
        fun openMembership() {
            timber.log.Timber.d("WebView::openMembership")
            try {
                getHostComponent()?.run {
                    navigationController.close(currentScreen)
                }
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JavascriptInterface
        fun caldaTraJsMessage(json: String) {
            try {
                // Messages are ignored unless the feature flag is on. The removeCaldaTraCache
                // value is passed to the parent as a fragment result under KeyCaldaTra.
                if (!featureFlagsConfiguration.isCaldaTraEnabled()) {
                    return
                }
                val parameter = Gson().fromJson(json, CaldaTraParameter::class.java)
                val bundle = Bundle(0)
                bundle.putBoolean("KeyCaldaTraRemoveCache", parameter.removeCaldaTraCache)
                setFragmentResult("KeyCaldaTra", bundle)
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Handles messages from the size assist page.
         *
         *  token           stores the recommendation token
         *  recommendation  stores the recommended size for the product
         *  reset           clears the recommendation token
         *  close           closes the page
         */
        @JavascriptInterface
        fun showMessageInNative(data: String) {
            try {
                val jsonData = JSONObject(data)
                // A missing type or a missing field for the chosen type throws JSONException,
                // which is caught and logged, and unknown types are ignored. The recommendation is
                // saved only when a productId argument exists, and both reset and token notify
                // listeners after changing the token.
                when (jsonData.getString("type")) {
                    "recommendation" -> {
                        firebaseAnalyticsManager.logUaEvent(
                            "my_size_assist",
                            "complete_my_size_assist",
                            arguments?.getString("l1Id")
                        )
                        val recommendation = jsonData.getString("recommendation")
                        arguments?.getString("productId")?.let {
                            webViewModel.webDataManager.saveRecommendedSize(it, recommendation)
                        }
                    }
                    "close" -> {
                        getHostComponent()?.run {
                            navigationController.close(currentScreen)
                        }
                    }
                    "reset" -> {
                        webViewModel.webDataManager.run {
                            setRecommendationToken("")
                            notifyRecommendationUpdated()
                        }
                    }
                    "token" -> {
                        val token = jsonData.getString("token")
                        webViewModel.webDataManager.run {
                            setRecommendationToken(token)
                            notifyRecommendationUpdated()
                        }
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                timber.log.Timber.d("showMessageInNative $e")
            }
        }

        @JavascriptInterface
        fun startUQPayMigration() {
            timber.log.Timber.d("WebView::startUQPayMigration : ")
            runCatching {
                // When hosted in HomeActivity the membership tab is selected directly; otherwise
                // home is opened on that tab. MainThreadTask with 2 is posted 500 ms later on the
                // main looper, and runCatching silently drops any failure.
                if (activity is HomeActivity) {
                    HomeActivity.selectTab(activity as HomeActivity, MainTab.MEMBERSHIP)
                } else {
                    navigator.openHome(MainTab.MEMBERSHIP)
                }
                Handler(Looper.getMainLooper()).postDelayed(MainThreadTask(this@WebViewFragment2, 2), 500L)
            }
        }

        @JavascriptInterface
        fun storeIsSelected(data: String) {
            try {
                val selectedStoreData = JSONObject(data)
                // The selection is stored as user-selected with the current time in epoch
                // milliseconds. A missing storeId or storeName throws and is only logged, so
                // nothing is saved.
                searchDataManager.saveSettings(
                    StoreSelection(
                        selectedStoreData.getString("storeId"),
                        selectedStoreData.getString("storeName"),
                        StoreSelectionType.USER_SELECTED,
                        null,
                        Date().time
                    )
                )
            } catch (e: Exception) {
                timber.log.Timber.d("JavascriptInterface storeIsSelected $e")
            }
        }

        @JavascriptInterface
        open fun transition(json: String) {
            try {
                transitionFromJson(json)
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JavascriptInterface
        open fun willOpen(json: String) {
            timber.log.Timber.d("WebView::willOpen(json string = $json)")
            try {
                openWebPath(json)
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    inner class AnalyticsBridge {

        @JavascriptInterface
        fun logEvent(name: String, jsonParams: String?) {
            timber.log.Timber.d("AnalyticsWebInterface (logEvent): $name -> $jsonParams")
            if (jsonParams != null) {
                val tracker = firebaseAnalyticsManager
                var bundle = Bundle()
                if (!jsonParams.isBlank()) {
                    try {
                        val jsonObject = JSONObject(jsonParams)
                        val keys = jsonObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = jsonObject.get(key)
                            when (value) {
                                is String -> bundle.putString(key, value)
                                is Int -> bundle.putInt(key, value)
                                is Double -> bundle.putDouble(key, value)
                                is JSONArray -> {
                                    if (Regex("^items$").matches(key)) {
                                        val items = ArrayList<Bundle>()
                                        for (index in 0 until value.length()) {
                                            val item = value.getJSONObject(index)
                                            val itemKeys = item.keys()
                                            val itemBundle = Bundle()
                                            while (itemKeys.hasNext()) {
                                                val itemKey = itemKeys.next()
                                                when (val itemValue = item.get(itemKey)) {
                                                    is String -> itemBundle.putString(itemKey, itemValue)
                                                    is Int -> itemBundle.putInt(itemKey, itemValue)
                                                    is Double -> itemBundle.putDouble(itemKey, itemValue)
                                                    else -> timber.log.Timber.w(
                                                        "AnalyticsWebInterface: Value for item key $itemKey not one of [String, Integer, Double]"
                                                    )
                                                }
                                            }
                                            items.add(itemBundle)
                                        }
                                        // Each object in items becomes its own bundle, keeping
                                        // only String, Int and Double fields, so
                                        // {"id":"a","price":9.5} keeps both fields.
                                        bundle.putParcelableArrayList(key, items)
                                    } else {
                                        timber.log.Timber.w("AnalyticsWebInterface:Value for key $key not one of [JSONArray(item)]")
                                    }
                                }
                                else -> timber.log.Timber.w(
                                    "AnalyticsWebInterface:Value for key $key not one of [String, Integer, Double, JSONArray(item)]"
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        timber.log.Timber.i(e, "AnalyticsWebInterface:Failed to parse JSON, returning empty Bundle.")
                        bundle = Bundle()
                    }
                }
                tracker.sendEvent(bundle, name)
            }
        }

        @JavascriptInterface
        fun setUserProperty(name: String, value: String?) {
            timber.log.Timber.d("AnalyticsWebInterface (setUserProperty): $name -> $value")
            firebaseAnalyticsManager.setUserProperty(name, value)
        }
    }

    /**
     * Gson maps the JSON field "pathname" to path; openWebPath reads it to build the URL it
     * dispatches.
     */
    data class WebPath(
        @SerializedName("pathname")
        val path: String?
    )

    /**
     * The Kotlin type says parameters is non-null, but Gson can still leave it null when the field
     * is absent; iq relies on its try block for that case.
     */
    data class IqFromFaq(
        @SerializedName("command")
        val command: String?,
        @SerializedName("parameters")
        val parameters: Parameters
    )

    data class Parameters(
        @SerializedName("pageType")
        val pageType: String?
    )

    data class CaldaTraParameter(
        @SerializedName("removeCaldaTraCache")
        val removeCaldaTraCache: Boolean
    )

    /**
     * Posted as a fragment result by transitionFromJson, so it has to be Parcelable. Each field is
     * written as a presence int followed by the enum constant's name, so PDP with no anchor writes
     * 1, "PDP", 0.
     */
    data class ScreenTransition(
        @SerializedName("destinationPage")
        val destinationPage: DestinationPage?,
        @SerializedName("anchorComponent")
        val anchorComponent: AnchorComponent?
    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them and restores enums by constant
         * name through valueOf, not by their value strings.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DestinationPage.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) AnchorComponent.valueOf(parcel.readString()!!) else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (destinationPage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(destinationPage.name)
            }
            if (anchorComponent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(anchorComponent.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScreenTransition> {
            override fun createFromParcel(parcel: Parcel): ScreenTransition {
                return ScreenTransition(parcel)
            }

            override fun newArray(size: Int): Array<ScreenTransition?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SerializedName maps the page's strings to constants for Gson, for example
     * "OfficialStylingList" to STYLING. UNDEFINED has no annotation, so Gson matches it only by
     * its constant name.
     */
    enum class DestinationPage(
        val value: String
    ) {
        @SerializedName("PDP")
        PDP("PDP"),
        @SerializedName("OfficialStylingList")
        STYLING("OfficialStylingList"),
        @SerializedName("StyleHintList")
        STYLE_HINT_LIST("StyleHintList"),
        @SerializedName("ReviewList")
        REVIEW_LIST("ReviewList"),
        @SerializedName("FindInStore")
        FIND_IN_STORE("FindInStore"),
        @SerializedName("MySizeAssist")
        MY_SIZE_ASSIST("MySizeAssist"),
        @SerializedName("SizeChart")
        SIZE_CHART("SizeChart"),
        UNDEFINED("")
    }

    enum class AnchorComponent(
        val value: String
    ) {
        @SerializedName("AboutThisProduct")
        ABOUT_THIS_PRODUCT("AboutThisProduct"),
        UNDEFINED("")
    }

    companion object {
        /**
         * Lives in the companion, so all instances in the process share it. onCreateView fills
         * null values from stored data, and onPageFinished writes non-blank values into each
         * page's localStorage or reads blank ones back from the page.
         */
        val localStorageDefaults: LinkedHashMap<String, String?> = linkedMapOf(
            LocalStorageKey.F.key to null,
            LocalStorageKey.FTZYEQ12RR.key to null,
            LocalStorageKey.L_FTZYEQ12RR.key to null
        )

        /**
         * Matches "/connect" anywhere in the path, so "/kr/connect/start" and "/kr/connector" both
         * count. A URI without a path returns false.
         */
        fun isConnectPath(uri: Uri): Boolean {
            return uri.path?.contains("/connect") ?: false
        }

        /** Opens the image chooser of [fragment]'s page. */
        fun launchImageChooser(fragment: WebViewFragment2) {
            // Static form of the instance helper, for callers that hold a fragment reference
            // rather than running inside it.
            fragment.imageChooserLauncher.launch(Unit)
        }
    }
}
