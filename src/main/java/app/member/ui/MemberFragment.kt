/*
 * Runs the member screen. On attach it creates a MembershipViewModel and binds the inflated layout
 * to it. While the view exists, it sends view-model click streams to navigation. Each lifecycle
 * stage owns its own disposables: view-bound streams go into pauseDisposables and end in
 * onDestroyView, while resume-time streams are rebuilt on every onResume. A Qualtrics intercept is
 * evaluated only after both project initialization and a "qualtrics" fragment result have arrived,
 * in either order. The two boolean flags, shared with MemberResultCallback and
 * QualtricsResultListener, record which of these has already happened.
 */
package app.member.ui

import analytics.AnalyticsTracker2.Companion.logCategoryUaEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.config.FeatureFlagsConfiguration
import app.config.autoCleared
import app.home4.CardErrorLogger
import app.home4.CartSummaryHandler
import app.home4.EventForwarder
import app.home4.ErrorLogger2
import app.home4.MembershipViewModel
import app.home4.SecondaryCartHandler as SecondarySummaryHandler
import app.home4.SecondaryCartHandler
import app.home4.UnexpectedErrorLogger
import app.menu.BaseGlobalMenuFragment
import com.qualtrics.digital.IQualtricsProjectInitializationCallback
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import binding.FragmentMemberBinding
import com.dorritor.ja.catalogue.ext.getScreenWidth
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class MemberFragment : BaseGlobalMenuFragment(), com.qualtrics.digital.IQualtricsProjectInitializationCallback {
    lateinit var viewModel: MembershipViewModel
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    /**
     * MemberResultCallback calls this with the openLogin flag, so it must be assigned before an
     * activity result arrives or the lateinit access throws.
     */
    lateinit var paymentCallback: (Boolean) -> Unit

    private var binding: FragmentMemberBinding by autoCleared(this)
    /**
     * Set by QualtricsResultListener, while run() sets projectInitialized, so whichever event
     * comes second starts targeting evaluation.
     */
    var bundleReceived: Boolean = false
    var projectInitialized: Boolean = false
    private val resthubViewDismissDisposables = CompositeDisposable()
    private val pauseDisposables = CompositeDisposable()
    private val destroyViewDisposables = CompositeDisposable()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created, and results go to MemberResultCallback.onActivityResult.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MemberResultCallback(this)
    )

    override fun onStop() {
        resthubViewDismissDisposables.clear()
        destroyViewDisposables.clear()
        viewModel.carouselItems.clear()
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Only on becoming visible again is this screen's toolbar reinstalled as the
            // activity's support action bar.
            requireAppCompatActivity().setSupportActionBar(binding.toolbar)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isSwitching.set(false)
        // BRIGHTNESS_OVERRIDE_NONE hands window brightness back to the system setting.
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        hideLoadingView2()
        pauseDisposables.clear()
        viewModel.onResumeDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Disposes the previous resume's subscriptions and starts a fresh container, so repeated
        // resumes never stack duplicate subscriptions.
        viewModel.onResumeDisposables.clear()
        viewModel.onResumeDisposables = CompositeDisposable()
        if (viewModel.featureFlagsConfiguration.isRecentlyViewedEnabled) {
            viewModel.recentlyViewedUseCase.getProductListStream(true)
                .map(EventForwarder(viewModel)::forward)
                .subscribeBy(onError = UnexpectedErrorLogger, onNext = CartSummaryHandler(viewModel)::handle)
                .addTo(viewModel.onResumeDisposables)
        }
        if (viewModel.featureFlagsConfiguration.isCartSummaryEnabled) {
            viewModel.recentlyViewedUseCase.getRecentlyViewed()
                .map(SecondaryCartHandler(viewModel)::handler)
                .subscribeBy(onError = ErrorLogger2, onNext = SecondarySummaryHandler(viewModel))
                .addTo(viewModel.onResumeDisposables)
        }
        // distinctUntilChanged forwards a linkage value only when it differs from the last one, so
        // emissions true, true, false reach setIsLinked as true then false.
        viewModel.membershipUseCase.linkageStatus()
            .distinctUntilChanged()
            .subscribeBy(onError = CardErrorLogger, onNext = viewModel::setIsLinked)
            .addTo(viewModel.onResumeDisposables)
        viewModel.refresh()
        if (viewModel.featureFlagsConfiguration.isStoreSelectionEnabled) {
            viewModel.storeSelectionUseCase.setStoreSelectionVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For a screen width of 1080, maxHeight is (1080 × 0.8).toInt() = 864 and peekHeight is
        // (864 × 0.2).toInt() = 172, since toInt truncates 172.8.
        val maxHeight = (requireContext().getScreenWidth() * 0.8).toInt()
        val peekHeight = (maxHeight * 0.2).toInt()
        binding.maxCount = maxHeight
        binding.selectedIndex = peekHeight
        // Subscriptions made here live in pauseDisposables and are disposed in onDestroyView, not
        // on pause.
        MemberHomeViews(binding, viewModel, navigator).bind(pauseDisposables)
        viewModel.memberMenuClicks.subscribeBy(onNext = MemberMenuNavigation(navigator, viewModel)).addTo(pauseDisposables)
        // A null productId becomes an empty string rather than skipping navigation.
        viewModel.itemClicks
            .subscribeBy(onNext = { navigator.openProductDetail(it.item.productId.orEmpty()) })
            .addTo(pauseDisposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model must exist before onCreateView reads it into the binding.
        viewModel = ViewModelProvider(this, viewModelFactory)[MembershipViewModel::class.java]
        viewModel.observeData()
        // featureFlagsConfiguration must already be assigned when onAttach runs, and passing this
        // fragment as the callback makes run() fire once the project is ready.
        if (featureFlagsConfiguration.isQualtricsEnabled) {
            Qualtrics.instance().initializeProject(
                featureFlagsConfiguration.qualtricsBrandId,
                featureFlagsConfiguration.qualtricsProjectId,
                context,
                this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "qualtrics" result is the other half of the survey handshake and is handled by
        // QualtricsResultListener.
        setFragmentResultListener("qualtrics", QualtricsResultListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMemberBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.isQualtricsEnabled = featureFlagsConfiguration.isQualtricsEnabled
        return binding.root
    }

    override fun getScreenName(): String =
        "member"

    override fun setUpViews() {
        logCategoryUaEvent(
            firebaseAnalyticsManager,
            "header_menu",
            "click_cart"
        )
    }

    /**
     * Records initialization and evaluates the intercept if the "qualtrics" result already
     * arrived, otherwise QualtricsResultListener does so when it comes.
     */
    override fun run(initializationResults: Map<String, InitializationResult>) {
        projectInitialized = true
        if (bundleReceived) {
            Qualtrics.instance().evaluateTargetingLogic(
                featureFlagsConfiguration.qualtricsInterceptId,
                MemberResultCallback(this)
            )
        }
    }

    private fun hideLoadingView2() {
        // The cast throws ClassCastException unless the logo sits in a FrameLayout, and the top
        // margin is reset to 0 before the logo is hidden.
        val params = binding.logo.layoutParams as FrameLayout.LayoutParams
        params.topMargin = 0
        binding.logo.layoutParams = params
        binding.logo.visibility = View.GONE
        binding.logo.invalidate()
    }

    private fun setScreenBrightness(screenBrightness: Float) {
        // Does nothing once detached, and the attributes are reassigned because editing the
        // returned object alone does not update the window.
        activity?.let { activity ->
            val windowLayoutParams = activity.window.attributes
            windowLayoutParams.screenBrightness = screenBrightness
            activity.window.attributes = windowLayoutParams
        }
    }
}
