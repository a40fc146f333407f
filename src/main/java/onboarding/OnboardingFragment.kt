/*
 * Hosts the onboarding pager and ends the flow by finishing its activity with the
 * email-verification outcome. onAttach must run before the view callbacks: it creates both view
 * models, the pager adapter and the back-press callback that onCreateView and onViewCreated read.
 * onViewCreated wires the Rx streams. Submit clicks start a verification request, and its outcome
 * flows through emailVerifiedSubject into the activity result. Meanwhile retryCount and
 * nextPageSubject advance the pager. Every subscription, including each verification request, goes
 * into one CompositeDisposable that is cleared when the view is destroyed.
 */
package onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.logAndMapErrors
import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import app.payment.credit.BaseFragment
import app.payment.credit.CardRegistrationCallbacks
import app.ui.button.ErrorDialogState
import app.config.Signal as UnitValue
import app.ui.common.displayError
import app.ui.dialog.YesNoDialogFragment
import cardform.FragmentOnboardingBinding
import com.dorritor.kr.catalogue.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.schedulers.Schedulers

class OnboardingFragment : BaseFragment(), BackPressHandler, PermissionResultHandler {
    lateinit var paymentCallback: CardRegistrationCallbacks
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: OnboardingViewModel2
    internal lateinit var onboardingContentViewModel: OnboardingViewModel
    lateinit var binding: FragmentOnboardingBinding
    internal lateinit var pagerAdapter: OnboardingPagerAdapter
    lateinit var backPressedCallback: BackPressCallback
    private val disposables = CompositeDisposable()

    companion object {
        // Builds the request chain by hand. It logs and maps errors, feeds a success to
        // EmailVerifiedMapper and a failure to EmailVerificationErrorHandler, then drops the
        // value. The work runs on the io scheduler, and the subscription is added to the
        // fragment's disposables, so destroying the view cancels a request still in flight.
        fun subscribeEmailVerification(fragment: OnboardingFragment) {
            val viewModel = fragment.viewModel
            val accountRepository = viewModel.manager.accountRepository
            val config = accountRepository.config
            val region = config.getRegion()
            val locale = config.getLocale()
            val verifiedMapper = EmailVerifiedMapper(viewModel)
            val errorHandler = EmailVerificationErrorHandler(viewModel)
            val response = logAndMapErrors(
                accountRepository.api.getEmailVerification(region, locale),
                accountRepository.errorMapper
            )
            val mapped = SingleDoOnSuccess(response) { verifiedMapper(it) }
            val withErrorHandling = SingleDoOnError(mapped) { errorHandler(it) }
            val emailVerification = CompletableFromSingle(withErrorHandling)
            // The alwaysTrue predicate turns every error into completion after the doOnError side
            // effect has run. Failures therefore reach the screen only through the view model, and
            // the bare subscribe needs no error callback.
            CompletableOnErrorComplete(emailVerification.subscribeOn(Schedulers.io()), Functions.alwaysTrue())
                .subscribe()
                .addTo(fragment.disposables)
        }
    }

    override fun isEnabled() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to this fragment. viewModelFactory must already be assigned
        // when this runs, or the lateinit read throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel2::class.java)
        onboardingContentViewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
        pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        backPressedCallback = BackPressCallback(this)
        // Passing this fragment as lifecycle owner ties the callback's registration to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.lib_payment_fragment_onboarding, container, false
        )
        // The layout's data binding reads this view model, which only exists after onAttach.
        binding.viewModel = viewModel
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        binding.pager.offscreenPageLimit = 3
        // The listener is nullable; with none set, starting the flow notifies no one.
        paymentCallback.listener?.onStarted()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }
        }
        val onBackPressListener = View.OnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbar.setNavigationOnClickListener(onBackPressListener)

        binding.pager.adapter = pagerAdapter
        // Holder for the currently selected page fragment, shared with the page-change listener.
        // It is null until a page is selected or when the adapter has no reference for that page.
        val currentPageRef = Ref.ObjectRef<OnboardingPageFragment?>()
        val pageChangeListener = OnboardingPageChangeListener(this, currentPageRef)
        binding.pager.addOnPageChangeListener(pageChangeListener)
        binding.indicator.setViewPager(binding.pager)

        // Any error-dialog event shows a yes/no dialog whose first action repeats the email
        // verification and whose second does nothing. The emitted dialog state itself is not read
        // here.
        viewModel.errorDialogEvents().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                YesNoDialogFragment(EmailVerificationObserverAction(this), {})
                    .show(
                        childFragmentManager,
                        ""
                    )
            }
            .addTo(disposables)
        viewModel.nextPageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Skips paging once the activity is finishing, for example after the verification
            // result has finished it.
            if (!requireActivity().isFinishing) {
                // currentPage is kept up to date by the page-change listener; with currentPage 1
                // the pager scrolls smoothly to item 2.
                val nextPage = viewModel.currentPage + 1
                binding.pager.setCurrentItem(nextPage, true)
            }
        }
            .addTo(disposables)
        // retryCount emits a page index and acts only when it matches the current page. For
        // example, currentPage 0 and an emission of 0 request page 1, unless page 0 is the last
        // onboarding page. Either way the animation is marked as running. This subscription has no
        // observeOn, but the actual pager move happens on the main thread through nextPageSubject.
        onboardingContentViewModel.retryCount.subscribe {
            val currentPage = viewModel.currentPage
            if (currentPage == it) {
                // Indexes allOnboardings by currentPage, so currentPage must stay within that
                // list's bounds.
                if (!OnboardingPage.allOnboardings[currentPage].isLastPage) {
                    viewModel.nextPageSubject.onNext(UnitValue)
                }
                viewModel.isAnimationRunning = true
            }
        }
            .addTo(disposables)
        onboardingContentViewModel.submitClicks
            .subscribe {
                subscribeEmailVerification(this)
            }
            .addTo(disposables)
        // After a 500 ms delay, the outcome is returned under "openLogin": true when verified, and
        // false on a 401 or a missing flag. Both cases return RESULT_OK. An error on the subject
        // shows a generic error instead.
        viewModel.emailVerifiedSubject
            .delay(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { displayError(this, ErrorDialogState(), binding.root) },
                onNext = {
                    val intent = Intent().apply {
                        putExtra("openLogin", it)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            ).addTo(disposables)
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same container keeps accepting subscriptions if the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
