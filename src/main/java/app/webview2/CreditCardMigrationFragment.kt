/*
 * Hosts the card CVV form in a WebView and turns payment results into JavaScript calls on that
 * page. Results that onAttach subscribes to on the payment data manager are wrapped as view events
 * and pushed onto the view model's BehaviorSubject. The view subscription in onViewCreated handles
 * each event in one of three ways: it re-binds the form url, shows an error, or evaluates
 * JavaScript. When the form url finishes loading, any pending wrapped event and then the card data
 * are sent into the page. CVV success and failure urls are intercepted. Close, cancel and register
 * actions are forwarded as signals on payment data manager subjects.
 */
package app.webview2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.cookie.CookieWriter
import app.di2.BackPressHandler
import app.injection.Injectable
import dialog.ConfirmDialogFragment
import app.payment.credit.BaseFragment
import app.webview2.model.CardFunction
import app.webview2.model.CloseMenuProvider
import app.webview2.model.CvvResult
import app.webview2.model.ErrorStateUpdater
import app.webview2.model.JsFunctionHelper
import app.webview2.model.PayloadFunction
import app.config.Signal as UnitValue
import cardform.CreditCardMigrationBinding as CardFormBinding
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CreditCardMigrationFragment : BaseFragment(), BackPressHandler, WebViewNavigationListener,
    CvvButtonListener, Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var jsFunctionHelper: JsFunctionHelper

    @Inject
    lateinit var cookieManager: CookieWriter

    /**
     * Holds the view-event subscription, which touches the binding, so it is cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the payment-result subscriptions made in onAttach; they outlive view recreation and
     * are cleared only in onDetach.
     */
    private val attachDisposables = CompositeDisposable()

    private lateinit var binding: CardFormBinding
    private lateinit var viewModel: CreditCardMigrationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[CreditCardMigrationViewModel::class.java]


        // A missing argument leaves card as an empty string; card must be set here because
        // onPageFinished reads this lateinit value.
        val formData = arguments?.getString("pay_web_key") ?: ""
        viewModel.card = formData

        val p = viewModel.paymentDataManager
        val st = viewModel.subscribeOnScheduler
        val ot = viewModel.observeOnScheduler

        // Codes map as follows: 5435 to Declined, 5436 to Expired, 0 to Success, and any other
        // code to an error-dialog event. Each is wrapped in RequireLoadInitPageEvent, so it stays
        // pending until onPageFinished sees the form url.
        p.migrationResultSubject.subscribeOn(st).observeOn(ot).subscribeBy { code ->
            viewModel._viewEvent.onNext(RequireLoadInitPageEvent(when (code) {
                5435 -> CallJsFunction(CvvResult.Declined)
                5436 -> CallJsFunction(CvvResult.Expired)
                0 -> CallJsFunction(CvvResult.Success)
                else -> OpenSystemErrorDialogEvent(code)
            }))
        }.addTo(attachDisposables)

        // Payloads skip the init-page wrapping and reach the page directly as a PayloadFunction
        // call.
        p.blueGatePayloadSubject.subscribeOn(st).observeOn(ot).subscribeBy { payload ->
            viewModel._viewEvent.onNext(CallJsFunction(PayloadFunction(payload)))
        }.addTo(attachDisposables)
    }

    override fun onDetach() {
        attachDisposables.clear()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = CardFormBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.url = viewModel.url

        val toolbar = binding.toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        (requireActivity() as AppCompatActivity).addMenuProvider(CloseMenuProvider {
            viewModel.paymentDataManager.registerBankResultSubject.onNext(UnitValue)
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT

                loadWithOverviewMode = true
                useWideViewPort = true

                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }


            // The client is handed this fragment as its WebViewNavigationListener, the role filled
            // by onPageStarted, onPageFinished and shouldOverrideUrl below.
            setWebViewClient(DelegatingWebViewClient(this@CreditCardMigrationFragment))

            // The page reaches CvvJsInterface under this name; the fragment is passed to it as its
            // CvvButtonListener.
            addJavascriptInterface(
                CvvJsInterface(this@CreditCardMigrationFragment), "UQCustomerAppAndroid"
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A BehaviorSubject replays its latest event to a new subscriber, so after the view is
        // recreated the last event is handled once more.
        viewModel.viewEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { event ->
                when (event) {
                    is RequireLoadInitPageEvent -> {
                        // Only the url is re-bound here; the wrapped event stays as the subject's
                        // value until onPageFinished unwraps and emits it.
                        binding.url = viewModel.url
                    }
                    is OpenSystemErrorDialogEvent -> {
                        // Codes found in the event's own list go to ErrorStateUpdater; every other
                        // code gets a generic error dialog with a single OK label.
                        if (event.errorCodes.contains(event.errorCode)) {
                            ErrorStateUpdater.update(this, event.errorCode)
                        } else {
                            val params = Bundle()
                            val serviceMapper = childFragmentManager ?: error("Required value was null.")
                            val owner = viewLifecycleOwner ?: error("Required value was null.")
                            params.putInt("title", R.string.text_error)
                            params.putInt("message", R.string.text_app_error_general)
                            serviceMapper.setFragmentResultListener(
                                "positive_listener", owner, FragmentResultListener { _, _ -> }
                            )
                            params.putInt("positive_label", R.string.text_ok)

                            val dialog = ConfirmDialogFragment()
                            dialog.setArguments(params)
                            dialog.show(childFragmentManager, "")
                        }
                    }
                    is CallJsFunction -> {
                        val webView = binding.webView
                        val function = event.function
                        val gson = jsFunctionHelper.gson
                        // Raw "data" is passed as is, other params as Base64-encoded JSON
                        val argument = if (function.params.keys.contains("data")) {
                            function.params["data"].toString()
                        } else {
                            val json = gson.toJson(function.params)
                            Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                        }
                        val name = function.name
                        timber.log.Timber.d("javascript:$name(...)")
                        // gson.toJson quotes and escapes the argument into a JavaScript string
                        // literal, so the call reads name("eyJhIjoxfQ==").
                        val literal = gson.toJson(argument)
                        // A null callback means the script's return value is discarded.
                        webView.evaluateJavascript("javascript:$name($literal);", null)
                    }
                    is CloseRequest -> {
                        viewModel.paymentDataManager.registerBankResultSubject.onNext(UnitValue)
                    }
                }
            }.addTo(disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPageStarted(url: String?) {
        if (url == null) {
            return
        }

        // Cookie flags are applied for each page url as it starts; a null url is skipped above.
        cookieManager.applyCookieFlags(binding.webView, url)
    }

    override fun onPageFinished(url: String?) {
        // Only the form url triggers dispatch, so other pages loaded in the view push nothing into
        // the page.
        if (url == viewModel.url) {
            // Dispatch init event
            viewModel._viewEvent.run {
                (value as? RequireLoadInitPageEvent)?.let { initEvent ->
                    onNext(initEvent.event)
                }

                onNext(CallJsFunction(CardFunction(viewModel.card)))
            }
        }
    }

    override fun shouldOverrideUrl(uri: Uri?): Boolean {
        val vm = viewModel
        val u = uri?.toString()

        // A null uri returns false, leaving the url unhandled here.
        if (u == null) return false

        val v = vm._viewEvent
        val p = vm.paymentDataManager

        return when {
            (u.contains("/cvv/success")) -> {
                // The !! turns a missing paymentId into an exception that runCatching captures,
                // which decides between the two branches below.
                val r = runCatching { uri.getQueryParameter("paymentId")!! }

                if (r.isSuccess) {
                    // A found id is sent paired with true.
                    p.cardSelectionSubject.onNext(Pair(r.getOrThrow(), true))
                }


                if (r.exceptionOrNull() != null) {
                    // Without an id, an empty id paired with false is sent, and a Success call
                    // waits for the next form load.
                    p.cardSelectionSubject.onNext(Pair("", false))
                    v.onNext(RequireLoadInitPageEvent(CallJsFunction(CvvResult.Success)))
                }

                // Both CVV urls return true to mark them handled by this method; all other urls
                // return false.
                true
            }

            (u.contains("/cvv/failure")) -> {
                v.onNext(RequireLoadInitPageEvent(CallJsFunction(CvvResult.Declined)))
                true
            }

            else -> false
        }
    }

    /**
     * Cancel sends the same bank-result signal as the close menu and CloseRequest.
     */
    override fun onCancelClicked() {
        viewModel.paymentDataManager.registerBankResultSubject.onNext(UnitValue)
    }

    /**
     * Register is the only action that uses the card-result subject.
     */
    override fun onRegisterClicked() {
        viewModel.paymentDataManager.registerCardResultSubject.onNext(UnitValue)
    }
}
