/*
 * Shows a full-screen bottom sheet dialog that hosts a Flutter screen and links it to the
 * activity-scoped HomeNavViewModel it shares with other screens. onViewCreated starts a new
 * Flutter engine in a child fragment and pins the sheet expanded. Once the IQ icon has been laid
 * out, view-model tooltip configs become a balloon on that icon. Tapping the balloon emits menu
 * open events, and onViewCreated pairs these with IQ page info to open a link. Every Rx
 * subscription goes into one CompositeDisposable that is cleared when the view is destroyed, and
 * the balloon is released in onDestroy.
 */
package app.flutter3

import app.flutter2.FlutterSingleContainerFragment
import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentFlutterNavigationBinding
import app.config.MainTab
import com.skydoves.balloon.BalloonSizeSpec
import app.config.InstanceHolder
import app.config.SignalEvent
import app.config.autoCleared
import app.home2.HomeNavViewModel
import app.injection.MarkerInterface
import app.page.PageRoute
import app.model.TooltipConfig
import app.navigation.Navigator
import app.tooltip.TooltipHolder
import app.util.ConnectionUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.skydoves.balloon.Balloon
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import com.dorritor.ja.catalogue.ext.LayoutCallback
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.math.roundToInt

class FlutterNavigationFragment : DialogFragment(), MarkerInterface {

    private var binding: FragmentFlutterNavigationBinding by autoCleared()
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created against the activity, so this dialog and any other screen of the same activity get
     * the same instance and its subjects.
     */
    private lateinit var globalNavigationViewModel: HomeNavViewModel

    private var bottomNavigationHeight: Int = 0
    /**
     * Set each time a tooltip config is shown, and released and nulled in onDestroy.
     */
    private var tooltipHolder: TooltipHolder? = null

    /**
     * All injected fields must be set before onCreate runs, because onCreate reads
     * viewModelFactory and reading a lateinit property before it is assigned throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.FullScreenOverlayStyle).apply {
            // Back presses and outside taps do not close the dialog; in this code only a tab
            // reselect event closes it, by calling dismiss.
            setCancelable(false)
        }
    }

    companion object {
        const val KEY_BOTTOM_NAVIGATION_HEIGHT = "bottomNavigationHeight"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, so the field keeps its default of 0 on a
            // first start.
            bottomNavigationHeight = savedInstanceState.getInt(KEY_BOTTOM_NAVIGATION_HEIGHT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog attaches the returned root itself.
        binding = FragmentFlutterNavigationBinding.inflate(inflater, null, false)
        binding.viewModel = globalNavigationViewModel
        // The menu stays disabled until the last callback passed to TooltipHolder.show sets this
        // back to true.
        globalNavigationViewModel._isMenuEnabled.value = false

        binding.layoutBottomNavigation.bottomNavigationInclude.layoutIqIcon.iqIconImage.apply {
            // The tooltip subscription is created inside the layout callback so that the balloon
            // has a measured anchor to attach to.
            viewTreeObserver.addOnGlobalLayoutListener(LayoutCallback(this) {
                // Shows the IQ tooltip balloon once the icon has been laid out
                (ObservableFilter(globalNavigationViewModel.showIqTooltip.observeOn(AndroidSchedulers.mainThread())) { config: TooltipConfig ->
                            config.showToolTip
                        }).subscribeBy(
                        onNext = { config: TooltipConfig ->
                            this@FlutterNavigationFragment.context?.let { ctx ->
                                val lifecycleOwner = this@FlutterNavigationFragment.viewLifecycleOwner
                                val dismissDelay = config.dismissDelay
                                val builder = Balloon.Builder(ctx)
                                // Only the height keeps the wrap-content spec; the width is
                                // replaced by the fixed 320 set further down, because the later
                                // setter wins.
                                builder.setWidth(BalloonSizeSpec.WRAP)
                                builder.setHeight(BalloonSizeSpec.WRAP)
                                val builderContext = ctx
                                builder.backgroundColor = androidx.core.content.ContextCompat.getColor(builderContext, android.R.color.white)
                                builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
                                builder.setCornerRadius(15.0f)
                                builder.isVisibleArrow = true
                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp is turned into
                                // pixels with the system display metrics; at density 2.625 this
                                // gives 21.0, which rounds to 21 px.
                                builder.marginBottom = (
                                    TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics)
                                ).roundToInt()
                                // With both of these flags off, touches do not close the balloon;
                                // it closes after autoDismissDuration or when its owner's
                                // lifecycle ends.
                                builder.dismissWhenTouchOutside = false
                                builder.dismissWhenClicked = false
                                // The view lifecycle owner is used rather than the fragment's,
                                // which ties the balloon to the current view instance.
                                builder.lifecycleOwner = lifecycleOwner
                                builder.layoutRes = R.layout.view_iq_description_tooltip_navigation
                                builder.setIsVisibleOverlay(false)
                                builder.setWidth(320)
                                val arrowOrientation = com.skydoves.balloon.ArrowOrientation.BOTTOM
                                builder.setArrowOrientation(arrowOrientation)
                                builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
                                builder.setArrowSize(16)
                                builder.setArrowColorMatchBalloon(true)
                                // Taken directly from the emitted config, so each config chooses
                                // how long its own balloon stays on screen.
                                builder.autoDismissDuration = dismissDelay
                                val balloon = builder.build()
                                // The holder is kept in a field so onDestroy can release the balloon; a
                                // later emission replaces it.
                                tooltipHolder = TooltipHolder(
                                    lifecycleOwner = lifecycleOwner,
                                    balloon = balloon,
                                    tooltipPosition = arrowOrientation
                                ).also {
                                    // The icon view is the anchor. The first callback does its
                                    // work only when online: it requests IQ chat for the current
                                    // page, emits a menu open event that onViewCreated turns into
                                    // a link, and logs a bubble click.
                                    it.show(this, config.message, {
                                        globalNavigationViewModel.run {
                                            if (ConnectionUtil.isConnected()) {
                                                fetchIqChatSingle(
                                                    pageInfo = currentPageInfo,
                                                    pageKey = iqPageKey,
                                                    abPatternName = abPatternName,
                                                    recommendedFeaturesEnabled = true,
                                                    faceRecognitionsEnabled = false
                                                )
                                                menuOpenEvents.onNext(SignalEvent())
                                                // Used as a statement, so a route other than these
                                                // three logs nothing and raises no error.
                                                when (currentPageInfo) {
                                                    is PageRoute.Default -> analyticsManager.logIqChatBubbleClick(
                                                        "l2"
                                                    )
                                                    is PageRoute.Category -> analyticsManager.logIqChatBubbleClick(
                                                        "l3"
                                                    )
                                                    is PageRoute.Product -> analyticsManager.logIqChatBubbleClick(
                                                        "l4"
                                                    )
                                                }
                                            }
                                        }
                                    }, {
                                        // The second callback, also only when online, counts one
                                        // speech. Once no quota remains, it updates the IQ
                                        // button's icon only, with no message balloon.
                                        globalNavigationViewModel.run {
                                            if (ConnectionUtil.isConnected()) {
                                                with(iqUseCase) {
                                                    incrementSpeechCounter()
                                                    if (!hasRemainingSpeechQuota()) {
                                                        updateIqButton(
                                                            withMessageBalloon = false,
                                                            updateIconOnly = true
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }, config.arrowOffset, {
                                        globalNavigationViewModel._isMenuEnabled.value = true
                                    })
                                }
                            }
                        }
                    ).addTo(disposables)
            })
        }

        // The tab screen is logged on every view creation while the flag is true; nothing here
        // resets the flag.
        if (globalNavigationViewModel.shouldLogTabScreen.value) {
            firebaseAnalyticsManager.logTabScreen()
        }

        // Delivered on the main thread because dismiss changes fragment state; any reselected tab
        // closes the dialog, whichever tab it is.
        globalNavigationViewModel.tabReselectedEvents.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = { _: MainTab ->
                    dismiss()
                }
            ).addTo(disposables)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timber.log.Timber.d("++++++ Dialog view created")

        val transaction = childFragmentManager.beginTransaction()
        // May be null when no arguments were given or the key is missing, and it is passed on
        // unchanged.
        val initialGender = arguments?.getString("initialGender")
        // Each time the view is created, a new Flutter engine is started rather than a cached one
        // being reused. Texture mode draws into a TextureView instead of a SurfaceView.
        val fragment = with(FlutterFragment.NewEngineFragmentBuilder(FlutterSingleContainerFragment::class.java)) {
            renderMode(RenderMode.texture)
            build<FlutterSingleContainerFragment>()
        }

        // Written into the argument bundle that the builder created, so
        // FlutterSingleContainerFragment can read it when it starts.
        fragment.arguments?.putString("initialGender", initialGender)

        // Using replace with a fixed tag means that a fragment already in the container is swapped
        // out rather than stacked under the new one.
        transaction.replace(
            R.id.flutter_view_container,
            fragment,
            FlutterSingleContainerFragment::class.java.name
        )
        // This commits even after the state has been saved, in which case the transaction can be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss()

        // The parent of the view is the sheet container. Expanding it and turning off dragging
        // stops the user from swiping the sheet down.
        view.parent.let { it as? View }?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }

        // Pairs each menu open event with the latest IQ page info, once per event id
        val combinedEvents = Observables.combineLatest(
            globalNavigationViewModel.menuOpenEvents,
            globalNavigationViewModel.iqPageInfoEvents
        )
        // Keyed on the click event id alone, so new IQ page info arriving for an already handled
        // click does not open the link again. Pairs from another page are left out first, so
        // they do not mark the click as handled before the current page's info arrives.
        val distinctEvents = ObservableDistinctUntilChanged(
            combinedEvents.observeOn(AndroidSchedulers.mainThread())
                .filter { (_, pair) -> pair.first == globalNavigationViewModel.currentPageInfo.routeKey },
            { (clickEvent, _): Pair<SignalEvent, Pair<String, String>> -> clickEvent.id },
            io.reactivex.rxjava3.internal.functions.ObjectHelper.equalsPredicate()
        )
        // Suppose event id 5 is paired with ("home", urlA) while the current routeKey is "home":
        // urlA is opened. If ("home", urlB) then arrives with the same id 5, it is dropped by the
        // distinct step. A null or empty URL opens nothing.
        distinctEvents.subscribeBy(
                onNext = { (signalEvent, pair): Pair<SignalEvent, Pair<String, String>> ->
                    timber.log.Timber.d("+++++++++ open IQ window from event ID ${signalEvent.id} with url ${pair.second}, page key: ${pair.first}")
                    pair.takeIf { it.first == globalNavigationViewModel.currentPageInfo.routeKey }
                        ?.second
                        ?.takeIf(String::isNotNullOrEmpty)
                        ?.let { url -> navigator.openLink(url) }
                }
            ).addTo(disposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so onCreate can restore it after recreation.
        outState.putInt(KEY_BOTTOM_NAVIGATION_HEIGHT, bottomNavigationHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This also ends the tooltip subscription made in the layout callback, so a later view
        // creation has to subscribe again.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The balloon is first hidden and then released through its own destroy callback, using
        // the owner stored in the holder.
        tooltipHolder?.let { holder ->
            with(holder) {
                balloon.dismiss()
                balloon.onDestroy(lifecycleOwner)
            }
        }
        // Cleared so a repeated onDestroy does nothing and the balloon is not retained.
        tooltipHolder = null
    }
}
