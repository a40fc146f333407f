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
import bt.b_2

open class WebLoginViewModel(
    useCase: LoginContract,
    val webBrowserUseCase: WebAccountUseCase,
    val iqUseCase: IqChatRepository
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

    val backPressedRelay = b_2<InstanceHolder>()
    val closeRelay = b_2<InstanceHolder>()
    val finishRelay = b_2<InstanceHolder>()
    val uriRelay = b_2<Uri>()
    val queryRelay = b_2<Pair<String, String>>()
    val pageTitleRelay = b_2<String>()
    val loginCompleteRelay = b_2<InstanceHolder>()

    val progressVisible = ObservableBoolean(false)
    val buttonEnabled = ObservableBoolean(false)
    val webViewVisible = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)
    val retryRelay = b_2<InstanceHolder>()
    val reloadRelay = b_2<InstanceHolder>()
    /**
     * Starts false until something sets it.
     */
    var isFirstLoad = false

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
        val authorizeUrlDisposable = ws.f_2.h(
            loginUseCase.getAuthorizeUrl(false, false),
            null,
            { loginUri: Uri -> setLoginUrl(loginUri.toString()) },
            1
        )
        // Every call to initialize adds two more subscriptions to disposables.
        ws.a_2.b(authorizeUrlDisposable, disposables)

        // The account settings Uri becomes a redirect key, handled by LoginRedirectListener.
        ws.a_2.b(
            ws.f_2.h(
                loginUseCase.getAccountSettingsUrl(),
                null,
                { redirectUri: Uri ->
                    addRedirectListener(redirectUri, LoginRedirectListener(this))
                },
                1
            ),
            disposables
        )
    }

    interface RedirectListener {
        fun onRedirect(baseUri: Uri?, queryParams: LinkedHashMap<String, String>)
    }
}
