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
