package app.account.presenter

import app.config.NetworkStatusMonitor
import app.config.awaitNetworkAccess
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseViewModel(val subscribeOnScheduler: Scheduler, val observeOnScheduler: Scheduler, val networkStateObserver: NetworkStatusMonitor) : StreamsHolder {

    private val loadingTrigger = BehaviorSubject.create<Boolean>()

    /** The last loading state (showLoading/hideLoading); null before either was called. */
    val currentLoadingState: Boolean? get() = loadingTrigger.value
    val disposables: CompositeDisposable = CompositeDisposable()
    private val errorTrigger = PublishSubject.create<ErrorInfo>()

    override fun loadingStates(): io.reactivex.rxjava3.core.Observable<Boolean> {
        return loadingTrigger.hide()
    }

    override fun errorStates(): io.reactivex.rxjava3.core.Observable<ErrorInfo> {
        return errorTrigger.hide()
    }

    override fun dispose() = disposables.dispose()

    fun showLoading() = loadingTrigger.onNext(true)

    fun hideLoading() = loadingTrigger.onNext(false)

    private fun Completable.executeCallWithResolution(
        resolutionType: ErrorInfo.ResolutionType = ErrorInfo.ResolutionType.UNDEFINED,
        doOnSuccess: (() -> Unit)? = null
    ) {
        // Always DEFAULT here; OFFLINE is only used for failures raised from launchCall.
        val screenDescription = ErrorInfo.ConnectionState.DEFAULT

        // Errors are completed after handling so the loading state is always cleared
        val completable = CompletableOnErrorComplete(
            this.observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .doOnSubscribe { showLoading() }
                .doOnError { failure ->
                    timber.log.Timber.i(failure, "error on useCase level")

                    // An unknown host starts a wait for network access alongside the normal error
                    // report; a retry is offered only when a resolution type was given.
                    if (failure is UnknownHostException) {
                        launchCall(
                            call = { networkStateObserver.awaitNetworkAccess() },
                            showResolution = resolutionType != ErrorInfo.ResolutionType.UNDEFINED
                        )
                    }

                    // Reported even when the network wait was started, so both paths run.
                    val errorInfo = ErrorInfo(screenDescription, failure, resolutionType, doOnSuccess)
                    handleFailure(errorInfo)
                }, Functions.alwaysTrue()
        )
        val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING) { hideLoading() }
        completable.subscribe(observer)
        // Added to disposables so dispose() cancels the call.
        observer.addTo(disposables)
    }

    /** Runs call as the extension above does, for callers that pass the call as an argument. */
    @JvmName("executeCallWithResolutionOf")
    fun executeCallWithResolution(call: Completable, resolution: ErrorInfo.ResolutionType = ErrorInfo.ResolutionType.UNDEFINED, action: (() -> Unit)? = null) =
        call.executeCallWithResolution(resolution, action)

    /** Runs useCase as executeCallWithResolution does, offering retry as the way out of a failure. */
    fun executeCall(useCase: Completable, retry: () -> Unit) =
        useCase.executeCallWithResolution(ErrorInfo.ResolutionType.RETRY, retry)

    /** Runs call as execute() does: failures go to the error stream, disposed with this view model. */
    fun subscribeWithErrorHandling(call: Completable) = call.executeCallWithResolution()

    /** Runs call as subscribeWithErrorHandling does (the name the login presenter calls it by). */
    fun subscribeCompletable(call: Completable) = subscribeWithErrorHandling(call)

    /** Runs this call as executeCallWithResolution does, with no resolution and no action. */
    fun Completable.execute() = executeCallWithResolution()

    /** The same for an RxJava 2 call (the device id source still gives RxJava 2 types). */
    fun io.reactivex.Completable.execute() = Completable.fromPublisher(toFlowable<Any>()).execute()

    fun Completable.executeCallWithErrorHandler(errorHandler: (throwable: Throwable) -> Unit) {
        // Errors are completed after handling so the loading state is always cleared
        val completable = CompletableOnErrorComplete(
            this.observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .doOnSubscribe { showLoading() }
                .doOnError {
                    timber.log.Timber.i(it, "error on useCase level")
                    errorHandler(it)
                }, Functions.alwaysTrue()
        )
        val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING) { hideLoading() }
        completable.subscribe(observer)
        observer.addTo(disposables)
    }

    fun handleFailure(failure: ErrorInfo) {
        val throwable = failure.throwable

        // Timeouts are also passed to ng.g before the error is emitted.
        if (throwable is SocketTimeoutException) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable)
        }

        errorTrigger.onNext(failure)
    }

    /** Runs call as launchCall does; [menuSelected] says whether a failure offers a retry. */
    fun parallel(call: () -> Completable, menuSelected: Boolean) = launchCall(call, menuSelected)

    internal fun launchCall(call: () -> Completable, showResolution: Boolean) {
        val completable = call()
        // The retry builds a fresh call and runs it with UNDEFINED resolution, so a failed retry
        // never offers another one.
        val retry = { call().executeCallWithResolution() }
        val scheduled = completable
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
        scheduled.subscribeBy(
                onError = { error: Throwable ->
                if (showResolution) {
                    handleFailure(ErrorInfo(ErrorInfo.ConnectionState.OFFLINE, error, ErrorInfo.ResolutionType.UNDEFINED, retry))
                }
            }).addTo(disposables)
    }
}
