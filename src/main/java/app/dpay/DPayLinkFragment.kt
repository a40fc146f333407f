package app.dpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.payment.DPayResult
import com.dorritor.kr.catalogue.R
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

/**
 * The d払い linkage (OpenID Connect against docomo): docomo's sign-in page in a web view; its
 * redirect to [redirectUri] brings the authorization code (for this screen's state), which
 * PaymentSubjects exchanges at docomo's token endpoint for the open id. A linked open id ends the
 * activity with RESULT_OK (extra "openID"); a refused sign-in or exchange ends it with
 * RESULT_CANCELED (extra "errorMessage"), the failure published on dPayResultSubject.
 */
class DPayLinkFragment : Fragment() {

    private val disposables = CompositeDisposable()

    /** This sign-in's state; a redirect with another one is not this sign-in's. */
    val state: String by lazy { UUID.randomUUID().toString() }

    private val host: DPayRegistrationActivity get() = requireActivity() as DPayRegistrationActivity

    val redirectUri: String get() = getString(R.string.dpay_openid_redirect_uri)

    /** docomo's authorization endpoint with this sign-in's parameters. */
    val authorizeUrl: String
        get() = Uri.parse(host.apiEndpoint.getDocomoUrl() + "/authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", getString(R.string.dpay_openid_client_id))
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("scope", "openid")
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", UUID.randomUUID().toString())
            .build().toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            id = R.id.webView
            settings.javaScriptEnabled = true
            webViewClient = RedirectClient(this@DPayLinkFragment)
            loadUrl(authorizeUrl)
        }

    /** docomo's redirect: its code is exchanged; an error or a foreign state ends the linkage as failed. */
    fun onRedirect(uri: Uri) {
        val code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty() || uri.getQueryParameter("state") != state) {
            finish(DPayResult(success = false, errorMessage = uri.getQueryParameter("error") ?: "state mismatch"))
            return
        }
        host.paymentSubjects.requestOpenId(code, redirectUri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { openId -> finish(DPayResult(openID = openId, success = true)) },
                onError = { finish(DPayResult(success = false, errorMessage = it.message)) }
            )
            .addTo(disposables)
    }

    private fun finish(result: DPayResult) {
        val activity = activity ?: return
        if (result.success) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("openID", result.openID))
        } else {
            host.paymentSubjects.dPayResultSubject.onNext(result)
            activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("errorMessage", result.errorMessage))
        }
        activity.finish()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Hands docomo's redirect to the screen instead of loading it. */
    class RedirectClient(private val fragment: DPayLinkFragment) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            handle(request.url)

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))

        private fun handle(uri: Uri): Boolean {
            if (!uri.toString().startsWith(fragment.redirectUri)) return false
            fragment.onRedirect(uri)
            return true
        }
    }
}
