/*
 * Logs a use-case error and, if showResolution is set, schedules the resolution callback to run
 * once. Both paths add their subscription to the owner's disposables, so disposing them drops a
 * resolution that has not yet run.
 */
package app.account.presenter

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * 交渉が必要なエラー
 * @param showResolution 交渉を実行するか
 * @param resolution エラー時の交渉内容
 */
class ResolutionErrorHandler(
    private val showResolution: Boolean,
    private val owner: BaseViewModel,
    private val resolution: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("error on useCase level", e)
        // With showResolution false the error is logged and nothing is scheduled.
        if (!showResolution) return
        val info = e.getErrorType(ErrorInfo.ConnectionState.DEFAULT)
        // OFFLINE waits for the first true connection state; every other type waits 5000 ms on the
        // computation scheduler.
        when (info) {
            // 接続が戻ったら交渉を実行
            ErrorInfo.ConnectionState.OFFLINE -> owner.connectivityObserver.connectionStates
                .filter(IdentityBooleanMapper)
                .firstElement()
                .subscribe(BooleanCallbackInvoker(resolution))
                .addTo(owner.disposables)
            // 5秒後に交渉を実行
            else -> Observable.timer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(LongCallbackInvoker(resolution))
                .addTo(owner.disposables)
        }
    }
}
