/*
 * Shows the maintenance screen, runs a screen-brightness countdown and closes itself when
 * maintenance ends. onAttach gets the view model and subscribes to the member id, remote config,
 * maintenance flag and preference streams, and these last until the fragment detaches.
 * onCreateView binds the layout and subscribes to brightness, finish and link-click events, and
 * these end with the view. For a countdown the screen goes to full brightness while a progress bar
 * runs down for ten seconds, and then BrightnessAnimatorListener restores savedBrightness. onPause
 * undoes the boost as well.
 */
package app.ui.maintenance

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.FragmentMaintenanceModeBinding
import app.config.RegionConfig
import app.config.autoCleared
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.update.FunctionConsumer
import com.dorritor.ja.catalogue.ext.getScreenWidth
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import maintenance.ActionVisibilityHandler
import maintenance.FlagChangeHandler
import maintenance.MaintenanceViewModel
import maintenance.MemberIdChangeHandler
import maintenance.RemoteConfigHandler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import app.update.chatId

class MaintenanceModeFragment : Fragment(), MarkerInterface, Lifecycle {

    lateinit var navigator: Navigator


    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onAttach, so onCreateView, onResume and the listener rely on onAttach having run, and
     * viewModelFactory must be assigned before it.
     */
    lateinit var viewModel: MaintenanceViewModel

    var binding: FragmentMaintenanceModeBinding by autoCleared()
    val disposables = CompositeDisposable()
    private val attachDisposables = CompositeDisposable()
    /**
     * Brightness to go back to; onResume reads it from the window, where -1 means no override, so
     * restoring -1 hands control back to the system setting.
     */
    var savedBrightness = 0f
    var brightnessAnimator: ObjectAnimator? = null

    override fun onDestroyView() {
        // These subscriptions use binding and requireActivity, so they end with the view; the
        // attach-scoped ones keep running until onDetach.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        attachDisposables.clear()
        super.onDetach()
    }

    override fun onPause() {
        // Restores first, then cancels; cancelling the animator also fires onAnimationEnd, whose
        // listener restores savedBrightness again and resets loadingCounter.
        setScreenBrightness(savedBrightness)
        brightnessAnimator?.cancel()
        super.onPause()
    }

    override fun onResume() {
        viewModel.useCase.fetchMaintenanceInfo()
        savedBrightness = requireActivity().window.attributes.screenBrightness
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val guideLineStartScreenPercentage = 0.8
        // For a screen 1080 px wide the start guideline is 864 px and the right one is (864 *
        // 0.2).toInt() = 172.
        val guideLineStartPoint =
            (getScreenWidth(requireContext()) * guideLineStartScreenPercentage).toInt()
        binding.guidelineLeft = guideLineStartPoint
        binding.guidelineRight = (guideLineStartPoint * 0.2).toInt()
    }

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MaintenanceViewModel::class.java)
        // These subscriptions last while this fragment is attached, so they outlive this fragment's
        // view.
        viewModel.useCase.memberId()
            .subscribeOn(viewModel.subscribeOnScheduler)
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = MemberIdChangeHandler(viewModel))
            .addTo(attachDisposables)
        // Unlike the member id stream these two set no schedulers, so their handlers run on
        // whatever thread the use case emits on.
        viewModel.useCase.observeRemoteConfig()
            .subscribeBy(onNext = RemoteConfigHandler(viewModel))
            .addTo(attachDisposables)
        viewModel.useCase.shouldShowMaintenance()
            .subscribeBy(onNext = FlagChangeHandler(viewModel))
            .addTo(attachDisposables)
        // With Functions.ON_ERROR_MISSING, a stream error goes to RxJava's global error handler
        // instead of being handled here.
        viewModel.observeCommonPreferences()
            .subscribeOn(viewModel.subscribeOnScheduler)
            .subscribe(FunctionConsumer(ActionVisibilityHandler(viewModel), 20), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(attachDisposables)
        // Under a RegionConfig, a stored non-empty chatId pre-fills the member id and enables
        // submit before the user types anything.
        if (viewModel.featureFlagsConfiguration is RegionConfig) {
            viewModel.commonPreferences.let { pref ->
                if (pref.chatId.isNotEmpty()) {
                    viewModel.memberId.set(pref.chatId)
                    viewModel.isSubmitEnabled.set(true)

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_maintenance_mode,
                container,
                false
            )

        binding.viewModel = viewModel
        binding.tvEmail.movementMethod = LinkMovementMethod.getInstance()

        // While progress is shown the saved brightness is restored; otherwise the screen
        // is brightened and the progress bar counts down before restoring it.
        viewModel.changeScreenBrightness.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { progressShown ->
                if (progressShown) {
                    setScreenBrightness(savedBrightness)
                    brightnessAnimator?.cancel()
                } else {
                    // A countdown that is already running is undone first, so savedBrightness
                    // below is read from the restored window and not from the boosted 1f.
                    if (brightnessAnimator?.isRunning == true) {
                        setScreenBrightness(savedBrightness)
                        brightnessAnimator?.cancel()
                    }
                    savedBrightness = requireActivity().window.attributes.screenBrightness
                    // increase back the screen brightness
                    binding.progressBarAnimLoading.progress = 0
                    setScreenBrightness(1f)
                    // Animates progress from max down to 0 over 10 000 ms; the listener restores
                    // brightness and clears loadingCounter when the animation ends or is
                    // cancelled.
                    brightnessAnimator =
                        ObjectAnimator.ofInt(
                            binding.progressBarAnimLoading,
                            "progress",
                            binding.progressBarAnimLoading.max,
                            0
                        ).apply {
                            duration = 10 * 1000.toLong()
                            addListener(BrightnessAnimatorListener(this@MaintenanceModeFragment))
                            start()
                        }
                }
            }).addTo(disposables)


        // Opens home and finishes the hosting activity, which removes the maintenance screen from
        // the back stack.
        viewModel.finishMaintenance.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openHome()
                requireActivity().finish()
            }).addTo(disposables)

        // Called after onAttach subscribed to memberId, so the answer reaches
        // MemberIdChangeHandler.
        viewModel.useCase.requestMemberId()

        viewModel.linkClick.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val strURL = viewModel.updateUrl.get()
                if (strURL.isNotNullOrEmpty()) {
                    val updateUri = strURL?.let { Uri.parse(it) }
                    val storeIntent = Intent(Intent.ACTION_VIEW, updateUri)
                    navigator.activity.startActivity(storeIntent)
                }
            }).addTo(disposables)
        return binding.root
    }

    fun setScreenBrightness(screenBrightness: Float) {
        // Does nothing when the fragment is not attached; lp is assigned back because changing it
        // alone does not update the window.
        activity?.let { activity ->
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.screenBrightness = screenBrightness
            activity.window.attributes = lp
        }
    }

    override fun refresh() {
    }

    /**
     * Always reports enabled; refresh and release do nothing, since the streams are disposed in
     * onDestroyView and onDetach.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun release() {
    }
}
