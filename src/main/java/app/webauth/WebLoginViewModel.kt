package app.webauth

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiEndpoint
import app.config.InstanceHolder
import app.cookie.CookieWriter
import app.error.BaseSearchViewModel
import app.iq.chat.IqChatRepository
import app.loginweb.LoginContract
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import app.account.presenter.NetworkState
import app.iq.IqViewModel
import app.webview.IqTooltipConfig

open class WebLoginViewModel(
    useCase: LoginContract,
    val webBrowserUseCase: WebAccountUseCase,
    iqUseCase: IqChatRepository
) : BaseSearchViewModel(useCase, iqUseCase) {

    val loginUseCase: LoginContract = useCase

    /**
     * Both must be assigned before first use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenTracker: CookieWriter
    lateinit var eventLogger: ApiEndpoint

    val loginUrl = ObservableField<String>()
    var pendingUrl: String? = null
    val pageTitle = ObservableField<String>()
    /**
     * Keyed by Uri, so registering the same Uri again replaces its earlier listener.
     */
    val redirectListeners = mutableMapOf<Uri, RedirectListener>()

    val backPressedRelay = PublishSubject.create<InstanceHolder>()
    val closeRelay = PublishSubject.create<InstanceHolder>()
    val finishRelay = PublishSubject.create<InstanceHolder>()
    val uriRelay = PublishSubject.create<Uri>()
    val queryRelay = PublishSubject.create<Pair<String, String>>()
    val pageTitleRelay = PublishSubject.create<String>()
    val loginCompleteRelay = PublishSubject.create<InstanceHolder>()

    val progressVisible = ObservableBoolean(false)
    val buttonEnabled = ObservableBoolean(false)
    val webViewVisible = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)
    val retryRelay = PublishSubject.create<InstanceHolder>()
    val reloadRelay = PublishSubject.create<InstanceHolder>()
    /**
     * Starts false until something sets it.
     */
    var isFirstLoad = false

    /** Whether the page shows over the bottom navigation bar (the "showNavigation" argument). */
    val showBottomNavigation = ObservableBoolean(false)
    val isIqTooltipVisible = ObservableBoolean(false)
    val canGoBack = ObservableBoolean(false)
    val canGoForward = ObservableBoolean(false)
    /** Set once the page reports that the checkout finished. */
    val isCheckoutComplete = ObservableBoolean(false)

    /** Requests to the fragment's web view: go back, go forward, reload. */
    val pageBackward = PublishSubject.create<InstanceHolder>()
    val pageForward = PublishSubject.create<InstanceHolder>()
    val reloadPage = PublishSubject.create<InstanceHolder>()
    /** "tel:" links the page opened, for the dialer. */
    val openDialer = PublishSubject.create<Uri>()
    /** Page milestones: registration complete, an auth page started, account withdrawal done. */
    val registrationCompleted = PublishSubject.create<InstanceHolder>()
    val authPageStarted = PublishSubject.create<InstanceHolder>()
    val accountWithdrawalComplete = PublishSubject.create<InstanceHolder>()
    /** Sent once the IQ chat session cookie is written. */
    val setCookieSuccess = PublishSubject.create<InstanceHolder>()

    /** The IQ chat page to open once its session cookie is set. */
    var iqChatUrl: String? = null
    /** The IQ chat session id, sent as the fr-app-session-id cookie. */
    var sessionId: String = ""

    /** Writes the web pages' cookies (the same writer as [screenTracker]). */
    val cookieDataManager: CookieWriter
        get() = screenTracker

    /** The account data that the web pages read and write (session id, local storage, sizes). */
    val webDataManager: WebAccountUseCase
        get() = webBrowserUseCase

    /** The IQ chat content and settings of the pages. */
    val iqDataManager: IqChatRepository
        get() = iqUseCase

    /** The IQ speech bubble that the page in front is to show. */
    val webViewIqTooltipConfigSubject = BehaviorSubject.create<IqTooltipConfig>()

    /** Taps on the page's IQ button. */
    val iqButtonClick = PublishSubject.create<IqViewModel.IqButtonEvent>()

    /** Pages that the web page asks to open in a new in-app web view. */
    val openWebView = PublishSubject.create<Uri>()

    /** Whether a page is loading. */
    val pageLoading = PageLoadingState()

    /** The Bodygram estimation token, once the estimation page has made it. */
    val estimationTrigger = PublishSubject.create<String>()

    /** Set while the sign-in that a page asked for (its connect path) is running. */
    var isConnecting = false

    /** Failures of this page's requests, for the error snackbar. */
    fun observeNetworkState(): Observable<NetworkState> = errorObservable

    /**
     * Signs in from a page that asked for it (its connect path): the authorize page loads, and the
     * page [from] is where the user returns afterwards.
     */
    fun connect(from: String?) {
        isConnecting = true
        initialize(from)
    }

    /** Loads [url] in the bound web view. */
    fun loadUrl(url: String?) {
        setLoginUrl(url)
    }

    fun setLoginUrl(url: String?) {
        loginUrl.set(url)
    }

    fun addRedirectListener(uri: Uri, redirectListener: RedirectListener) {
        redirectListeners[uri] = redirectListener
    }

    fun initialize(url: String?) {
        // A null url keeps the previous pendingUrl instead of clearing it.
        pendingUrl = if (url != null) url else pendingUrl

        val loginUseCase = loginUseCase
        // Each emitted authorize Uri is converted to a string and pushed into loginUrl for
        // binding.
        val authorizeUrlDisposable = loginUseCase.getAuthorizeUrl(false, false).subscribeBy(
            onSuccess = { loginUri: Uri -> setLoginUrl(loginUri.toString()) }
        )
        // Every call to initialize adds two more subscriptions to disposables.
        authorizeUrlDisposable.addTo(disposables)

        // The account settings Uri becomes a redirect key, handled by LoginRedirectListener.
        loginUseCase.getAccountSettingsUrl().subscribeBy(
                onSuccess = { redirectUri: Uri ->
                    addRedirectListener(redirectUri, LoginRedirectListener(this))
                }
            ).addTo(disposables)
    }

    interface RedirectListener {
        fun onRedirect(baseUri: Uri?, queryParams: LinkedHashMap<String, String>)
    }
}
