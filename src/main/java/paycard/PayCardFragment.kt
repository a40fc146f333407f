/*
 * Shows the payment card screen and connects view model and payment data signals to navigation,
 * dialogs, window brightness, blur and the QR display. onAttach builds the view model and
 * subscribes the data-level streams into the view model's own disposables, so those subscriptions
 * outlive the view. onViewCreated subscribes the UI streams into viewDisposables, which
 * onDestroyView clears. A combineLatest over seven sources yields a mode and error-code pair, and
 * renderMode records it in currentMode and pushes matching state into the view model. onStart
 * syncs device-auth and biometric settings, and a performance trace is stopped through a property
 * callback on qrVisibility once the QR text appears.
 */
package paycard

import dialog.ConfirmDialogFragment
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import app.payment.credit.BaseFragment
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import com.quamenix.uqpay.utils.NetworkObserver
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.dorritor.kr.catalogue.R
import common.CustomerAccessTokenError
import common.ErrorHandler
import app.payment.PaymentDataManager
import databinding.LibPaymentFragmentPaycardBinding
import dialog.BiometricAuthCallback
import extensions.applyTapCount
import extensions.isEmulator
import extensions.showSafely
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import jp.wasabeef.blurry.Blurry
import kotlin.Pair
import app.di2.BackPressHandler
import paycard.PayCardMode.*
import timber.log.Timber

/**
 * ペイカードの画面を表示するクラス
 */
class PayCardFragment : BaseFragment(), BackPressHandler, app.injection.Injectable {

    /**
     * Must be assigned before onAttach runs, because onAttach reads it to build the view model;
     * reading an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read directly only by the SMS-auth subscriber in onViewCreated; all other code here reaches
     * the data manager through viewModel.paymentDataManager.
     */
    lateinit var paymentDataManager: PaymentDataManager
    /**
     * Assigned in onAttach, so onCreate, onCreateView and every later callback depend on attach
     * having run first.
     */
    lateinit var viewModel: PayCardViewModel
    lateinit var binding: LibPaymentFragmentPaycardBinding
    /**
     * Holds the subscriptions tied to the current view; it is cleared rather than disposed, so it
     * can accept new subscriptions when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds only the background animation started when brightness is raised; it is cleared
     * whenever the original brightness is restored.
     */
    private val brightnessDisposables = CompositeDisposable()
    /**
     * Holds at most one pending QR refresh timer, because each new schedule clears it first;
     * onPause also clears it.
     */
    private val qrRefreshDisposables = CompositeDisposable()
    /**
     * Window brightness saved before forcing full brightness. It stays 0f until onViewCreated
     * records the real value, and resetWindowBrightness writes it back.
     */
    private var originalBrightness: Float = 0f

    /**
     * True between onPause and onResume. Because onStart runs before onResume, onStart sees false
     * only on the first start of this instance and true whenever it returns from a pause.
     */
    private var isPaused: Boolean = false
    /** 現在の画面状態。 */
    private var currentMode: PayCardMode = MODE_LOADING
    /** QRコード表示のパフォーマンストレースを実施するインスタンス。 */
    private var qrCodeTrace: Trace? = null
    /** qrVisibilityに登録したトレース停止コールバック。 */
    private var traceStopCallback: TraceStopCallback? = null
    /** 生体認証のコールバックを受け取るエグゼキュータ。 */
    private val biometricExecutor = Executors.newSingleThreadExecutor()

    /**
     * Inflates the binding, binds the view model to it, and hands the network observer to the view
     * lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LibPaymentFragmentPaycardBinding.inflate(inflater, container, false).apply {
            viewModel = this@PayCardFragment.viewModel
        }
        ErrorHandler.setup(requireContext())
        // invalidateAll followed by executePendingBindings pushes the view model's current values
        // into the views before the view is returned, rather than on the next frame.
        binding.invalidateAll()
        binding.executePendingBindings()
        // Ties the observer to the view lifecycle, not the fragment lifecycle, so each new view
        // registers the same observer again.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.networkObserver)
        return binding.root
    }

    /**
     * 購読を解除し、画面の明るさを元に戻す。
     */
    override fun onDestroyView() {
        // clear() keeps the composite reusable for the next view; a disposed composite would
        // dispose anything added to it later.
        viewDisposables.clear()
        // Covers a view torn down while full-brightness mode is active.
        resetWindowBrightness()
        super.onDestroyView()
    }

    /**
     * フラグメントがアタッチされた場合のコールバック。
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The provider is owned by this fragment, so every subscription below goes into
        // vm.disposables and follows the view model's lifetime, not the view's.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PayCardViewModel::class.java).also { vm ->
            vm.networkObserver = NetworkObserver(requireActivity().applicationContext)
            val dataManager = vm.paymentDataManager
            // Only starts the payment data request; this subscriber ignores the emitted values.
            dataManager.fetchPaymentData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .addTo(vm.disposables)
            // distinctUntilChanged lets the same value through only once in a row. The SMS-auth
            // handler in onViewCreated later pushes false so that a later true can pass again.
            dataManager.openSmsauthScreenSignal.hide()
                .distinctUntilChanged()
                .filter(SmsAuthSignalFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SmsAuthScreenAction(vm))
                .addTo(vm.disposables)
            vm.cardStatusSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CardStatusAction(vm))
                .addTo(vm.disposables)
            dataManager.openOnboardingActivity.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnboardingActivityAction(vm))
                .addTo(vm.disposables)
            // subscribeOn applies to the source wherever it sits in the chain, so the request runs
            // on the io scheduler. onErrorReturn turns a failure into the fallback value instead
            // of an error.
            dataManager.getCustomerStatus(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(CustomerStatusFallback)
                .subscribe()
                .addTo(vm.disposables)
            dataManager.couponSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CouponAction(vm))
                .addTo(vm.disposables)
            // 登録クーポンを要求済みで未発行の場合は発行を依頼する
            if (dataManager.local.sharedPreferences.getBoolean("registration_coupon_requested", false) &&
                !dataManager.local.sharedPreferences.getBoolean("registration_promotion_coupon_issued", false)
            ) {
                vm.issueRegistrationCoupon()
            }
            // This chain has no observeOn, so UserBlockedAction runs on whichever thread the
            // subject emits on.
            dataManager.userBlockedErrorSubject.hide()
                .subscribeBy(onNext = UserBlockedAction(vm))
                .addTo(vm.disposables)
            dataManager.cspHelper.nonFatalErrorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = NonFatalErrorAction(vm))
                .addTo(vm.disposables)
            dataManager.registrationBlocked.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = RegistrationBlockedAction(vm))
                .addTo(vm.disposables)
        }

        // Also stored in the view model's disposables, like the subscriptions above, even though
        // it sits outside the also block.
        viewModel.paymentDataManager.memberIdSubject.hide()
            .filter(MemberIdFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = MemberIdAction(viewModel))
            .addTo(viewModel.disposables)
    }

    /**
     * Uses the view model set in onAttach. The trace starts only for a user who is not
     * pay-registered and whose QR display has not yet been traced. That flag lives on the view
     * model, so it survives recreation of this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!viewModel.paymentDataManager.isPayRegistered()) {
            // QR画面トレースの開始
            if (!viewModel.isTracedQRDisplay) {
                qrCodeTrace = FirebasePerformance.getInstance()
                    .newTrace("Membership(QRCodeDisplay-Native)")
                    .apply { start() }
            }
        }

        // QRコードが表示されたらトレースを停止する
        traceStopCallback = TraceStopCallback(viewModel.qrVisibility, this).also {
            viewModel.qrVisibility.addOnPropertyChangedCallback(it)
        }
    }

    override fun onDestroy() {
        // qrVisibility belongs to the view model, which can outlive this fragment, so the callback
        // is removed to drop its reference to the fragment.
        traceStopCallback?.let { viewModel.qrVisibility.removeOnPropertyChangedCallback(it) }
        traceStopCallback = null
        // Lets already queued biometric callbacks finish, but rejects any new ones.
        biometricExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Listens to qrVisibility and stops the QR display trace once; sender0 is used only in the
     * exception message.
     */
    class TraceStopCallback(private val sender0: ObservableField<String>, val fragment: PayCardFragment) :
        androidx.databinding.Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
            // 該当しなければ例外を送出する。
            @Suppress("UNCHECKED_CAST")
            (sender as? ObservableField<String> ?: throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                        " which is not holder of listener: $sender0"
            )).run {
                // get()!! throws if the field holds null. The trace stops only when the text is
                // non-empty, the user is still unregistered and no earlier stop was recorded.
                if (get()!!.isNotEmpty() && !fragment.viewModel.paymentDataManager.isPayRegistered() && !fragment.viewModel.isTracedQRDisplay) {

                    // QRコードの表示イベント検知時にトレース停止
                    fragment.qrCodeTrace?.let {
                        it.stop()
                        // The flag is set only when a trace existed, so later fragment instances
                        // neither start nor stop another trace.
                        fragment.viewModel.isTracedQRDisplay = true
                    }
                }
            }
        }

    }

    /**
     * 端末の認証状態を反映し、表示を更新する。
     */
    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // 端末ロックが無い場合は生体認証が使えるかで判定する
        val isAuthAvailable = if (keyguardManager == null || !keyguardManager.isDeviceSecure) {
            BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } else {
            true
        }
        viewModel.apply {
            // The previous value is read before it is overwritten, so the comparison below can
            // detect a change since the last start.
            val wasAuthAvailable = isDeviceAuthAvailable.get()
            isDeviceAuthAvailable.set(isAuthAvailable)
            val biometricsEnabled = paymentDataManager.isBiometricsEnabled()
            // Writes the opposite of the stored setting when availability changed or the switch
            // disagrees with it. Example: stored true, switch unchecked, not paused, so the stored
            // value becomes false.
            if (!isPaused && (wasAuthAvailable != isAuthAvailable || isBiometricsSwitchChecked.get() != biometricsEnabled)) {
                paymentDataManager.setBiometricsEnabled(!biometricsEnabled)
            }
            if (!isAuthAvailable) {
                // With no lock and no biometrics, the authentication requirement is turned off.
                paymentDataManager.setAuthenticationRequired(false)
            }
            // Computed separately from isAuthAvailable: this is true only when weak biometrics can
            // authenticate, whether or not a screen lock exists.
            paymentDataManager.setBiometricAvailable(
                BiometricManager.from(requireContext())
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            )
            // Re-armed on every start; renderMode turns it off on the first real change to a
            // non-loading mode.
            shouldPlayWhistling = true
            refresh()
        }
    }

    /**
     * 画面の各種イベントの購読を開始する。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any error from the view model shows the handler's message and then forces the payment
        // error mode.
        viewModel.errorSignal().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ErrorHandler.handle(this, it, binding.root)
                renderMode(MODE_PAYMENT_ERROR)
            }.addTo(viewDisposables)

        // throttleFirst passes the first tap and drops further taps for 200 ms.
        viewModel.paymentCardClick
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Branches on the view model's cardViewMode, not on the fragment's currentMode.
                when (viewModel.cardViewMode.get()) {
                    MODE_PAYMENT_NOT_SET -> {
                        requireActivity().startActivity(
                            Intent(
                                context,
                                CardListActivity::class.java
                            )
                        )
                    }
                    MODE_PAY_UNREGISTERED -> {
                        viewModel.paymentDataManager.apply {
                            // Set before emitting, so the onboarding handler subscribed in
                            // onAttach sees requiresBiometrics as false.
                            requiresBiometrics = false
                            openOnboardingActivity.onNext(false)
                        }
                    }
                    // Taps are ignored while loading.
                    MODE_LOADING -> {
                    }
                    MODE_PAY_UNREGISTERED_MAINTENANCE, MODE_MAINTENANCE -> {
                        MaintenanceDialogFragment().show(childFragmentManager, "")
                    }
                    MODE_PAYMENT_ERROR -> {
                        PaymentErrorDialogFragment().show(childFragmentManager, "")
                    }
                    MODE_PAYMENT_REGISTRATION_BLOCKED ->
                         PaymentErrorDialogFragment().show(childFragmentManager, "")
                    else -> {requireActivity().startActivity(
                        Intent(
                            context,
                            CardListActivity::class.java
                        )
                    )}
                }
            }.addTo(viewDisposables)

        viewModel.openSmsAuth
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    requireActivity().startActivity(
                            Intent(
                                requireContext(),
                                OnboardingActivity::class.java
                            ).run { putExtra("isSmsAuthPage", true) }
                    )
                    // Uses the fragment's own paymentDataManager field, not the view model's.
                    paymentDataManager.run {
                        // Resets the signal to false so the distinctUntilChanged filter in
                        // onAttach lets the next true through.
                        openSmsauthScreenSignal.onNext(false)
                        showBanner = false
                    }
                }.addTo(viewDisposables)

        viewModel.changeScreenBrightness
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
            viewModel.isInvertScanMode.set(!state)
            if (state) {
                // Saved just before raising brightness, so turning the mode off restores the value
                // from this moment.
                originalBrightness = requireActivity().window.attributes.screenBrightness

                requireActivity().window.attributes.run {
                    screenBrightness = 1.0f
                    // The attributes object is assigned back to the window, because changes to the
                    // copy take effect only when it is set again.
                    requireActivity().window.attributes = this
                }

                binding.vNotiTransBg.visibility = View.VISIBLE
                // Ticks immediately and then every 125 ms on the computation scheduler, stopping
                // when the condition fails. Steps run on the main thread, and clearing
                // brightnessDisposables ends it early.
                Observable.interval(0, 125, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .takeWhile(TransBgAnimationCondition)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = TransBgAnimationStep(this))
                    .addTo(brightnessDisposables)

            } else {
                originalBrightness.let { origin ->
                    requireActivity().window.attributes.run {
                        screenBrightness = origin
                        requireActivity().window.attributes = this
                    }
                }
                resetBlurLayout()
                // Stops the background animation if it is still running.
                brightnessDisposables.clear()
            }
        }.addTo(viewDisposables)

        // combineLatest emits only after every source has emitted once. startWith seeds
        // loadingTrigger, the token error and the account error so they never hold it back; the
        // other four must emit by themselves. Until then the startWith further down renders
        // MODE_LOADING.
        Observables.combineLatest(
            viewModel.paymentDataManager.getDefaultCard(false)
                .map(DefaultCardMapper(viewModel))
                .doOnError(DefaultCardErrorHandler(viewModel)),
            viewModel.loadingTrigger.hide().startWithItem(false),
            viewModel.paymentDataManager.registeredPaymentStream(),
            viewModel.paymentDataManager.smsAuthSubject.hide(),
            viewModel.networkObserver.networkStream.hide(),
            viewModel.paymentDataManager.customerAccessTokenErrorSubject.hide()
                .startWithItem(CustomerAccessTokenError.DEFAULT),
            viewModel.paymentDataManager.accountErrorSubject.hide().startWithItem(Throwable("")),
            PayCardModeCombiner(viewModel)
        )
        .observeOn(AndroidSchedulers.mainThread())
            .startWithItem(Pair(MODE_LOADING, null))
            .subscribe { Pair ->
                Timber.d("[PayCardFragment] cardViewUpdateStream mode = $Pair")
                // The second value is only read for MODE_SYSTEM_ERROR, where it becomes the error
                // code in the message.
                renderMode(Pair.first, Pair.second)
            }
            .addTo(viewDisposables)

        // Only emissions with a non-empty card id pass, and repeats within 500 ms are dropped. The
        // first value picks the dialog: yes/no when true, a single OK when false.
        viewModel.paymentDataManager.paymentCardRegisteredSubject.hide()
            .filter { it.second.isNotEmpty() }
            .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { pair ->
                Timber.d("[PayCardFragment] registeredPaymentCard, registered id = $pair")
                viewModel.refresh()
                val registeredId = pair.second
                val bundle = Bundle()
                val manager = checkNotNull(childFragmentManager)
                val owner = viewLifecycleOwner
                if (pair.first) {
                    bundle.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    bundle.putInt("message", R.string.text_uqpay_regist_payment_complete_description_02)
                    val onPositive = RegisteredCardPositiveAction(this, registeredId)
                    // Listeners are keyed by fixed names and bound to the view lifecycle. A new
                    // registration under the same key replaces the earlier one, and all of them
                    // are removed when the view is destroyed.
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ -> onPositive() }
                    bundle.putInt("positive_label", R.string.text_yes)
                    val onNegative = RegisteredCardNegativeAction(this, registeredId)
                    manager.setFragmentResultListener("negative_listener", owner) { _, _ -> onNegative() }
                    bundle.putInt("negative_label", R.string.text_no)
                    ConfirmDialogFragment().apply {
                        arguments = bundle
                    }.showSafely(childFragmentManager, "")
                } else {
                    bundle.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    bundle.putInt("message", R.string.text_uqpay_regist_payment_complete_description_01)
                    val onPositive = RegisteredCardOkAction(this, registeredId)
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ -> onPositive() }
                    bundle.putInt("positive_label", android.R.string.ok)
                    val onDismiss = RegisteredCardDismissAction(this)
                    // The OK variant also handles dismissal, so closing the dialog without
                    // pressing OK still runs an action.
                    manager.setFragmentResultListener("dismiss_listener", owner) { _, _ -> onDismiss() }
                    ConfirmDialogFragment().apply {
                        arguments = bundle
                    }.showSafely(childFragmentManager, "")
                }
            }.addTo(viewDisposables)

        // Each emission cancels any pending refresh and schedules one 300 seconds (five minutes)
        // later. Because onPause clears the timer, no refresh fires while paused.
        viewModel.periodicallyUpdateQr.observeOn(AndroidSchedulers.mainThread()).subscribe {
            qrRefreshDisposables.clear()
            Observable.timer(300, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = QrCodeRefreshAction(this))
                .addTo(qrRefreshDisposables)
        }.addTo(viewDisposables)

        // 生体認証の要求を受けて認証プロンプトを表示する
        viewModel.biometricAuthRequest
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
                val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                    setTitle(getString(R.string.lib_payment_text_uqpay_biometricauthentication_title))
                    setDescription(getString(R.string.lib_payment_text_uqpay_biometricauthentication_description))
                    // Allows the device PIN, pattern or password as a fallback to biometrics.
                    setDeviceCredentialAllowed(true)
                    setConfirmationRequired(true)
                }.build()
                // Callbacks are delivered on the fragment's single-thread executor, not on the
                // main thread.
                BiometricPrompt(
                    this,
                    biometricExecutor,
                    BiometricAuthCallback(PayCardBiometricListener(this))
                ).authenticate(promptInfo)
            }.addTo(viewDisposables)

        // The updater runs on the emitting thread, before the switch to the main thread.
        viewModel.paymentDataManager.qrCodeUnlockedSubject.hide()
            .doOnNext(QrCodeUnlockedUpdater(viewModel))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { unlocked ->
                Timber.d("qrCodeUnlockedStream : $unlocked, blurEffectState : ${viewModel.blurEffectState.get()}")
                // Blurs only while the QR code is locked and device auth is available.
                // blurEffectState prevents a second blur from being stacked onto the container.
                if (!unlocked && viewModel.isDeviceAuthAvailable.get()) {
                    val layout = binding.qrLayout.cardPayContainer
                    val blurEffectState = viewModel.blurEffectState
                    if (blurEffectState.get()) {
                        return@subscribe
                    }
                    blurEffectState.set(true)
                    Blurry.with(context)
                        .async()
                        .color(Color.argb(204, 255, 255, 255))
                        .radius(1)
                        .sampling(10)
                        .onto(layout)
                    return@subscribe
                }
                // Reached when the code is unlocked or no device auth exists; any blur still
                // present is removed.
                val layout = binding.qrLayout.cardPayContainer
                val blurEffectState = viewModel.blurEffectState
                if (blurEffectState.get()) {
                    blurEffectState.set(false)
                    Blurry.delete(layout)
                }
            }.addTo(viewDisposables)

        // A second request within 500 ms of the first is dropped, so only one info dialog opens.
        viewModel.showInfoDialog.throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                InfoDialogFragment().show(childFragmentManager, "")
            }.addTo(viewDisposables)

        viewModel.openOnboardingPage.applyTapCount(resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(requireContext(), OnboardingActivity::class.java).putExtra("isOnboardingPage", true))
            }.addTo(viewDisposables)

        viewModel.openLandingPage.applyTapCount(resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(
                    Intent(
                        requireContext(),
                        OnboardingActivity::class.java
                    ).run { putExtra("isLandingPage", true)
                    }
                )
            }.addTo(viewDisposables)

        // ネットワークの回復を検知したら画面を作り直す
        val networkRecovery: Observable<out Any> = if (viewModel.networkObserver.context.isEmulator()) {
            Observable.never()
        } else {
            viewModel.networkObserver.networkStream.hide()
                // The stream starts with the current state: a recovery is a return after a loss.
                .skipWhile { available -> available }
                .takeWhile(NetworkUnavailableCondition)
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Only completion is handled; the emitted values themselves are ignored.
        networkRecovery.subscribeBy(onComplete = ReplaceWithPayCardAction(this)).addTo(viewDisposables)

        // Shown through the parent's manager with a fixed tag, passing only the coupon's image
        // URL.
        viewModel.couponDialogSignal.observeOn(AndroidSchedulers.mainThread()).subscribe { coupon ->
            CouponDialogFragment().apply {
                arguments = Bundle().apply { putString("image", coupon.url) }
            }.show(
                parentFragmentManager,
                "coupon_dialog"
            )
        }.addTo(viewDisposables)

        // debounce collapses a burst of block errors into one dialog, shown 300 ms after the last
        // one.
        viewModel.userBlockedError.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                PaymentErrorDialogFragment().show(childFragmentManager, "")
            }.addTo(viewDisposables)

        viewModel.clearAlarm()

        // Records the brightness once the view exists, before any request to raise it, so a reset
        // before that restores a real value rather than 0f.
        originalBrightness = requireActivity().window.attributes.screenBrightness
    }

    /**
     * 画面の表示モードを変更して表示する。
     */
    private fun renderMode(mode: PayCardMode, errorState : Int? = null) {
        Timber.d("CardViewMode = $mode")
        // Example: LOADING to QR clears the alarm and stops whistling; QR to QR, any change into
        // LOADING, or a change while paused leaves both as they are.
        val hasChanged = currentMode != mode

        if (hasChanged && mode != MODE_LOADING && !isPaused) {
            viewModel.clearAlarm()
            viewModel.shouldPlayWhistling = false
        }

        currentMode = mode
        when (mode) {
            // Loading passes false with isLoading set to true; the other modes pass the flags
            // shown in each branch.
            MODE_LOADING -> viewModel.render(false, isLoading = true)
            MODE_PAYMENT_CARD_EXPIRED -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_error_not_available))
            }
            MODE_PAYMENT_NOT_SET -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_error_not_payment))
            }
            MODE_PAYMENT_FEATURE_DISABLE -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_error_pause))
            }
            MODE_PAY_UNREGISTERED -> {
                viewModel.render(true, true)
                viewModel.isButtonVisible.set(true)
                // Both unregistered and QR modes show the button and blank the error text.
                viewModel.setErrorText("")
            }
            MODE_PAY_UNREGISTERED_MAINTENANCE ->
                viewModel.render(false)
            MODE_MAINTENANCE -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_maintenance_title))
            }
            MODE_QR -> {
                viewModel.render(true)
                viewModel.isButtonVisible.set(true)
                viewModel.setErrorText("")
            }
            MODE_PAYMENT_NETWORK_ERROR -> {
                viewModel.render(false)
                viewModel.setErrorText(getString(R.string.text_no_internet_connection))
            }
            MODE_PAYMENT_ERROR -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_error_not_available))
            }
            MODE_PAYMENT_REGISTRATION_BLOCKED -> {
                viewModel.render(true)
                viewModel.setErrorText(getString(R.string.text_uqpay_error_usage_restrictions))
            }
            MODE_SYSTEM_ERROR -> {
                viewModel.render(false)
                viewModel.setErrorText(resources.getString(R.string.text_app_error_occurred_with_code, errorState.toString()))
            }
        }
    }

    /**
     * Replaces this fragment in its own container with a new instance, which runs attach, create
     * and all subscriptions again.
     */
    internal class ReplaceWithPayCardAction(private val fragment: PayCardFragment) : () -> Unit {
        override fun invoke() {
            fragment.parentFragmentManager.beginTransaction().run {
                replace(fragment.id, PayCardFragment())
                commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        resetWindowBrightness()
        // Set after brightness is reset, so onStart and renderMode treat the fragment as paused
        // until onResume.
        isPaused = true
        Timber.d("onPause : ${currentMode.name}")
        super.onPause()
        // Drops any pending QR refresh; the next periodicallyUpdateQr emission schedules a new
        // one.
        qrRefreshDisposables.clear()
    }

    /**
     * 画面の明るさを元に戻す。
     */
    private fun resetWindowBrightness() {
        // Writes back the brightness saved in originalBrightness, then hides the background view
        // and stops its animation.
        originalBrightness.let {
            requireActivity().window.attributes.run {
                screenBrightness = it
                requireActivity().window.attributes = this
            }
        }
        resetBlurLayout()
        brightnessDisposables.clear()
    }

    /**
     * 通知背景ビューを初期状態に戻す。
     */
    fun resetBlurLayout() {
        // The cast requires the view's parent to be a FrameLayout; any other layout params type
        // throws.
        val params = binding.vNotiTransBg.layoutParams as FrameLayout.LayoutParams
        params.topMargin = 0
        binding.vNotiTransBg.layoutParams = params
        binding.vNotiTransBg.visibility = View.GONE
        binding.vNotiTransBg.invalidate()
    }

    companion object {
        internal const val STATE_NONE = 0

        /**
         * 4文字ごとの区切りを付けてバーコードを表示する。
         */
        @JvmStatic
        fun TextView.setFormattedBarcode(
            barcode: String
        ) {
            text = StringBuilder().run {
                barcode.forEachIndexed { i, c ->
                    append(c)
                    // A space follows every fourth character except the twelfth. For a
                    // 16-character code, spaces come after indexes 3, 7 and 15, so indexes 8 to 15
                    // run together.
                    if (i % 4 == 3 && i != 11) append(" ")
                }
                toString()
            }
        }

        /**
         * バーコードデータが無いため、常にNullPointerExceptionを送出する。
         */
        @JvmStatic
        fun ImageView.setBarcodeImage() {
            throw NullPointerException("data")
        }

    }
}
