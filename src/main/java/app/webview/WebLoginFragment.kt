package app.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.webauth.LoginWebViewModel
import app.webauth.WebLoginViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The web sign-in page of NewWebLoginActivity (and the web sign-up of AccountRegistrationActivity). It loads the authorize page (with its state and
 * nonce); the sign-in's redirect is handled by the view model's redirect listener, which exchanges
 * the code. Once the sign-in has finished, the activity returns RESULT_OK to its caller; leaving the
 * page without signing in returns RESULT_CANCELED.
 */
class WebLoginFragment : WebViewFragment2() {

    companion object {
        const val KEY_IS_RETRY = "isRetry"
        const val KEY_IS_FROM_WEB_LOGIN = "isFromWebLogin"
        const val KEY_IS_REGISTRATION = "isRegistration"

        fun newInstance(isRetry: Boolean, isFromWebLogin: Boolean): WebLoginFragment {
            val fragment = WebLoginFragment()
            fragment.arguments = Bundle(2).apply {
                putBoolean(KEY_IS_RETRY, isRetry)
                putBoolean(KEY_IS_FROM_WEB_LOGIN, isFromWebLogin)
            }
            return fragment
        }

        /**
         * The web sign-up: the registration page loads first; once the account is registered the
         * page signs the new member in (WebViewFragment2 connects on registration complete).
         */
        fun newRegistrationInstance(): WebLoginFragment {
            val fragment = WebLoginFragment()
            fragment.arguments = Bundle(1).apply {
                putBoolean(KEY_IS_REGISTRATION, true)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Subscribed with the view, as onDestroyView clears disposables and onAttach does not run again.
        webViewModel.loginUseCase.observeLoginFinished()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val activity = activity ?: return@subscribeBy
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            })
            .addTo(disposables)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = webViewModel
        if (arguments?.getBoolean(KEY_IS_REGISTRATION, false) == true) {
            viewModel.loginUseCase.getRegistrationUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { url -> viewModel.setLoginUrl(url) },
                    onError = {
                        val activity = activity ?: return@subscribeBy
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                )
                .addTo(disposables)
        } else {
            // Loads the authorize page and registers the redirect of the sign-in.
            viewModel.initialize(null)
        }
    }

    override fun createWebViewModel(): WebLoginViewModel =
        ViewModelProvider(this, viewModelFactory)[LoginWebViewModel::class.java]
}
