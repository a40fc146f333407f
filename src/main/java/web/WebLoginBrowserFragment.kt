/*
 * Factory.create packs the page's six options into the arguments, and onAttach reads them back. It
 * hands the page URL to the view model as its login URL. When checkLogin is true, it reads the
 * sign-in state once and, if the user is not signed in, opens the web sign-in with request code
 * REQUEST_LOGIN. isModal reads the same argument key that the factory wrote.
 */
package web

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.webauth.LoginWebViewModel
import app.webauth.WebLoginViewModel
import app.webview.WebViewFragment2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * A web page pushed on a tab's stack (Navigator.openWebView). With checkLogin set, a user who is
 * not signed in is first sent to the web sign-in.
 */
class WebLoginBrowserFragment : WebViewFragment2() {

    object Factory {
        fun create(
            url: String?,
            title: String?,
            showNavigation: Boolean,
            isModal: Boolean,
            checkLogin: Boolean?,
            transitionWithExternalBrowser: Boolean
        ): WebLoginBrowserFragment {
            val fragment = WebLoginBrowserFragment()
            fragment.arguments = Bundle(6).apply {
                putString("url", url)
                putString("title", title)
                putBoolean("showNavigation", showNavigation)
                putBoolean(KEY_IS_MODAL, isModal)
                // A null checkLogin is stored as false, so no sign-in check runs.
                putBoolean(KEY_CHECK_LOGIN, checkLogin ?: false)
                putBoolean("transitionWithExternalBrowser", transitionWithExternalBrowser)
            }
            return fragment
        }
    }

    /** Whether the page was opened as a modal page (the cart, the order history). */
    val isModal: Boolean
        get() = arguments?.getBoolean(KEY_IS_MODAL, false) ?: false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        webViewModel.setLoginUrl(webUrl)
        if (arguments?.getBoolean(KEY_CHECK_LOGIN, false) == true) {
            // firstElement takes only the current state, so a later sign-in or sign-out does not
            // open the sign-in page again.
            webViewModel.loginUseCase.observeIsLoggedIn()
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { isLoggedIn ->
                    if (!isLoggedIn) {
                        navigator.openWebLogin(this, REQUEST_LOGIN, false, false)
                    }
                })
                .addTo(disposables)
        }
    }

    /**
     * The superclass's view model is created as a LoginWebViewModel scoped to this fragment.
     */
    override fun createWebViewModel(): WebLoginViewModel =
        ViewModelProvider(this, viewModelFactory)[LoginWebViewModel::class.java]

    companion object {
        const val KEY_IS_MODAL = "isModal"
        const val KEY_CHECK_LOGIN = "checkLogin"
        const val REQUEST_LOGIN = 11
    }
}
