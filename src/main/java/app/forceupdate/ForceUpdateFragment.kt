/*
 * Shows a forced-update screen driven by a view model, and holds the window at full brightness
 * while a progress bar drains. onAttach creates the view model and subscribes its data streams
 * until detach. onCreateView then binds the view and subscribes the view streams until the view is
 * destroyed, so onAttach must have run first. Each false brightness emission saves the current
 * brightness, switches to full brightness and starts a ten-second countdown whose listener
 * restores the saved value.
 */
package app.forceupdate

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentForceUpdateBinding
import app.config.AppUtils
import app.config.DebouncedBooleanSource
import app.config.RegionConfig
import app.config.autoCleared
import app.navigation.Navigator
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.update.ConfigUpdateHandler
import app.update.ConnectionStateHandler
import app.update.ForceUpdateViewModel
import app.update.QueryChangeHandler
import app.update.SubmitEnabledHandler
import app.update.chatId
import com.dorritor.ja.catalogue.ext.getScreenWidth
import com.dorritor.kr.catalogue.R
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ForceUpdateFragment : Fragment(), MarkerInterface, Lifecycle {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    private var binding: FragmentForceUpdateBinding by autoCleared()

    /**
     * Holds the subscriptions made in onCreateView, which are cleared in onDestroyView so that
     * handlers touching the binding stop along with the view.
     */
    private val disposables = CompositeDisposable()

    private val attachDisposables = CompositeDisposable()

    lateinit var viewModel: ForceUpdateViewModel

    /**
     * Brightness to restore. It is read in onResume and before each countdown, and written back on
     * pause, on a true emission and by the animator listener. It holds 0f until the first
     * onResume.
     */
    var originalBrightness = 0f
    /**
     * Last countdown started, kept so that pause and later emissions can cancel it.
     */
    var brightnessAnimator: ObjectAnimator? = null

    companion object {
        private const val INIT_PROGRESS = 0
        private const val ANIM_PROP = "progress"
        private const val ANIM_DURATION = 10000L
        /**
         * Fractions used for the popup guidelines, where the close unit applies to the popup width
         * and not the screen. On a 1080 px wide screen, 1080 × 0.8 = 864 for the start guideline,
         * and 864 × 0.2 = 172.8, truncated to 172, for the end.
         */
        private const val POPUP_OPEN_UNIT = 0.8
        private const val POPUP_CLOSE_UNIT = 0.2
    }

    /**
     * Clearing before super stops the view-bound handlers first, while attach-scoped subscriptions
     * stay active across view recreation.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        attachDisposables.clear()
        super.onDetach()
    }

    /**
     * Brightness is restored before the cancel, and the cancel then fires the listener, which
     * restores it again and sets the loading flag to false.
     */
    override fun onPause() {
        setScreenBrightness(originalBrightness)
        brightnessAnimator?.cancel()
        super.onPause()
    }

    override fun onResume() {
        originalBrightness = requireActivity().window.attributes.screenBrightness
        viewModel.useCase.fetchForceUpdate()
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().getScreenWidth().let { screenWidth ->
            val popupWidth = (screenWidth.times(POPUP_OPEN_UNIT)).toInt()
            binding.guidelineStart = popupWidth
            binding.guidelineEnd = (popupWidth.times(POPUP_CLOSE_UNIT)).toInt()
        }
    }

    /**
     * Runs before onCreateView, which reads viewModel, so the view model is created here, and
     * viewModelFactory must already be injected or the lateinit read throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ForceUpdateViewModel::class.java)

        // These subscriptions go to a set cleared in onDetach, not the view's, so they are
        // not cleared in onDestroyView.
        viewModel.also {
            // Only this stream sets both subscribe and observe schedulers. The query input sets
            // only subscribeOn, and the config and force-update streams set neither, so their
            // handlers run on the emitting thread.
            it.useCase.memberId()
                        .subscribeOn(it.subscribeOnScheduler)
                        .observeOn(it.observeOnScheduler).subscribeBy(
                    onNext = QueryChangeHandler(it)
                ).addTo(attachDisposables)

            it.useCase.observeRemoteConfig().subscribeBy(onNext = ConfigUpdateHandler(it)).addTo(attachDisposables)

            it.useCase.shouldForceUpdate().subscribeBy(onNext = ConnectionStateHandler(it)).addTo(attachDisposables)

            it.queryInputSubject
                    .subscribeOn(it.subscribeOnScheduler)
                    .subscribe(SubmitEnabledHandler(it)).addTo(attachDisposables)

            val featureFlags = it.featureFlagsConfiguration
            // The query is prefilled and submit enabled straight away only under a RegionConfig
            // with a non-empty stored chat id.
            if (featureFlags is RegionConfig) {
                if (it.commonPreferences.chatId.isNotEmpty()) {
                    it.queryState.set(it.commonPreferences.chatId)
                    it.submitEnabled.set(true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForceUpdateBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        with(binding) {
            doubleClickPreventer
                    .observeDebounced().addTo(disposables)

            // テキスト内のリンクをタップ可能にする
            messageView.movementMethod = LinkMovementMethod.getInstance()

            // プログレスバー表示
            viewModel.changeScreenBrightness
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = { progressShown: Boolean ->
                        when(progressShown) {
                            // プログレス表示中
                            true -> {
                                // 画面の明るさを戻す
                                setScreenBrightness(originalBrightness)
                                // 明るさアニメーションを中止
                                brightnessAnimator?.cancel()
                            }
                            else -> {
                                // When a new countdown replaces one still running, brightness is
                                // restored and the old animator is cancelled first, and its
                                // listener then also resets the loading flag.
                                if (brightnessAnimator?.isRunning == true) {
                                    setScreenBrightness(originalBrightness)
                                    brightnessAnimator?.cancel()
                                }
                                // Read only after any restore above, so a replaced countdown never
                                // saves full brightness as the value to return to.
                                originalBrightness = requireActivity().window.attributes.screenBrightness

                                progressBar.progress = INIT_PROGRESS
                                // 画面の明るさを最大にする
                                setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
                                // Animates the bar's progress property from its max down to 0 over
                                // ANIM_DURATION, and the listener restores originalBrightness when
                                // the animation ends or is cancelled.
                                val occlusionAnimator =
                                    ObjectAnimator.ofInt(
                                        progressBar,
                                        ANIM_PROP,
                                        *intArrayOf(progressBar.max, INIT_PROGRESS)
                                    ).apply {
                                        duration = ANIM_DURATION
                                        addListener(BrightnessAnimatorListener(this@ForceUpdateFragment))
                                    }
                                occlusionAnimator.start()
                                brightnessAnimator = occlusionAnimator
                            }
                        }
                    }
                ).addTo(disposables)

            viewModel.finishForUpdate
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        navigator.openHome()
                        requireActivity().finish()
                    }
                ).addTo(disposables)

            // Each debounced emission is a URI string opened with ACTION_VIEW. If no app can
            // handle it, startActivity throws ActivityNotFoundException and an error snackbar is
            // shown on the root view instead.
            AppUtils.debounceClicks(viewModel.openPlayStoreForUpdate, doubleClickPreventer)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        } catch (e: ActivityNotFoundException) {
                            AppUtils.showSnackbar(0,
                                    view = root,
                                    text = getString(R.string.text_error))
                        }

                    }
                ).addTo(disposables)
            // Requested after every view subscription is in place, and results arrive through the
            // memberId stream subscribed in onAttach.
            viewModel.useCase.fetchMemberId()
        }

        return binding.root
    }


    /**
     * Does nothing while detached from an activity. The attributes must be assigned back to the
     * window for the new brightness to apply, because changing the returned object alone has no
     * effect.
     */
    fun setScreenBrightness(screenBrightness: Float) {
        activity?.let { activity ->
            val layoutParams = activity.window.attributes
            layoutParams.screenBrightness = screenBrightness
            activity.window.attributes = layoutParams
        }
    }

    override fun isEnabled(): Boolean = true

    override fun refresh() {
        // do nothing
    }

    override fun release() {
        // do nothing
    }
}
