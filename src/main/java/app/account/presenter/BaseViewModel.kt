package app.account.presenter

import app.config.NetworkStatusMonitor
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseViewModel(val subscribeOnScheduler: es.q_2, val observeOnScheduler: es.q_2, val networkStateObserver: NetworkStatusMonitor) : StreamsHolder {

    private val loadingTrigger = bt.a_2.z<Boolean>()
    val disposables: fs.a_2 = fs.a_2()
    private val errorTrigger = bt.b_2.e<ErrorInfo>()

    override fun loadingStates(): ps.b0_2 {
        return loadingTrigger.hide()
    }

    override fun errorStates(): ps.b0_2 {
        return errorTrigger.hide()
    }

    override fun dispose() = disposables.d()

    fun showLoading() = loadingTrigger.g(true)

    fun hideLoading() = loadingTrigger.g(false)

    private fun es.b_2.executeCallWithResolution(
        resolutionType: ErrorInfo.ResolutionType = ErrorInfo.ResolutionType.UNDEFINED,
        doOnSuccess: (() -> Unit)? = null
    ) {
        // Always DEFAULT here; OFFLINE is only used for failures raised from launchCall.
        val screenDescription = ErrorInfo.ConnectionState.DEFAULT

        // Errors are completed after handling so the loading state is always cleared
        val completable = ls.j_2(
            this.j(observeOnScheduler)
                .m(subscribeOnScheduler)
                .g({ showLoading() }, `is`.a_2.d, `is`.a_2.c, `is`.a_2.c)
                .f { failure ->
                    wx.a_2.a.h("error on useCase level", failure)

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
                }
        )
        val observer = ks.e_2 { hideLoading() }
        completable.b(observer)
        // Added to disposables so dispose() cancels the call.
        ws.a_2.b(observer, disposables)
    }

    fun es.b_2.executeCallWithErrorHandler(errorHandler: (throwable: Throwable) -> Unit) {
        // Errors are completed after handling so the loading state is always cleared
        val completable = ls.j_2(
            this.j(observeOnScheduler)
                .m(subscribeOnScheduler)
                .g({ showLoading() }, `is`.a_2.d, `is`.a_2.c, `is`.a_2.c)
                .f {
                    wx.a_2.a.h("error on useCase level", it)
                    errorHandler(it)
                }
        )
        val observer = ks.e_2 { hideLoading() }
        completable.b(observer)
        ws.a_2.b(observer, disposables)
    }

    private fun handleFailure(failure: ErrorInfo) {
        val throwable = failure.throwable

        // Timeouts are also passed to ng.g before the error is emitted.
        if (throwable is SocketTimeoutException) {
            ng.g.a().c(throwable)
        }

        errorTrigger.g(failure)
    }

    private fun launchCall(call: () -> es.b_2, showResolution: Boolean) {
        val completable = call()
        // The retry builds a fresh call and runs it with UNDEFINED resolution, so a failed retry
        // never offers another one.
        val retry = { call().executeCallWithResolution() }
        val scheduled = completable
            .j(observeOnScheduler)
            .m(subscribeOnScheduler)
        ws.a_2.b(
            ws.f_2.g(scheduled, { error: Throwable ->
                if (showResolution) {
                    handleFailure(ErrorInfo(ErrorInfo.ConnectionState.OFFLINE, error, ErrorInfo.ResolutionType.UNDEFINED, retry))
                }
            }, null, 2),
            disposables
        )
    }
}
