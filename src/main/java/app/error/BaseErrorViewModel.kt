/*
 * Turns a StreamsHolder's loading and error streams into bindable view state for subclasses. The
 * loading stream drives LoadingCounter from construction on. Each read of errorObservable first
 * records the ErrorInfo through FailureSubscriber, so retryFailing can rerun it, and then maps it
 * to a NetworkState through ErrorDataMapper. onCleared disposes the subscriptions, then the use
 * case, then resets the counter.
 */
package app.error

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.ErrorInfo.ConnectionState
import app.account.presenter.NetworkState
import app.account.presenter.StreamsHolder
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

abstract class BaseErrorViewModel constructor(private val useCase: StreamsHolder) : ViewModel() {

    /**
     * Null until an error arrives; retryFailing does nothing while it is null or carries no retry.
     */
    var failure: ErrorInfo? = null
    val loadingCounter = LoadingCounter()
    val disposables = CompositeDisposable()

    init {
        useCase.loadingStates()
            .subscribeBy(onNext = loadingCounter::set)
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        useCase.dispose()
        loadingCounter.reset()
    }

    /**
     * A new chain is built on each read, and failure is set before the matching NetworkState
     * reaches the subscriber.
     */
    val errorObservable: Observable<NetworkState>
        get() {
            return useCase.errorStates()
                .doOnNext(FailureSubscriber(this))
                .map(ErrorDataMapper(this))
        }

    /** The errorObservable stream, as the list view models subscribe to it. */
    fun error(): Observable<NetworkState> = errorObservable

    fun retryFailing() {
        failure?.retry?.invoke()
    }

    // Counts pending loads; the flag stays true while at least one load is running.
    class LoadingCounter : ObservableBoolean() {

        var count: Int = 0

        /**
         * Each true adds one and each false removes one, but not below zero. For example, true,
         * true, false leaves count 1 and the flag raised; two more falses leave 0 and the flag
         * lowered.
         */
        override fun set(value: Boolean) {
            when {
                !value && count > 0 -> { count-- }
                value -> count++
            }

            super.set(count > 0)
        }

        fun reset() {
            count = 0
            super.set(false)
        }
    }

    /**
     * Retryable exactly when retry is set. connectionState picks the message, with no message for
     * token expiry. ApiException or SpaException supplies the code text, and any other action gets
     * no label.
     */
    fun ErrorInfo.toErrorData(): NetworkState {
        val canRetry = retry != null

        val content = when (connectionState) {
            ConnectionState.LINKAGE -> R.string.text_app_error_failed_get_email
            ConnectionState.BASKET -> R.string.text_addto_cart_exceed2
            // One particular detailCode gets the not-found text, any other ApiException gets the
            // unavailable text, and a throwable that is not an ApiException gets the generic one.
            ConnectionState.SCAN -> (throwable as? ApiException)?.let { exception ->
                if (exception.detailCode == "#C-0000-0404")
                    R.string.text_app_scan_not_found
                else
                    R.string.text_scanned_product_unavailable
            } ?: R.string.text_app_error_occuerred
            ConnectionState.SCAN_QR -> R.string.text_unavailable_qrcode
            ConnectionState.OFFLINE -> R.string.text_no_internet_connection
            ConnectionState.LOCATION -> R.string.text_error_failed_get_location
            ConnectionState.INVENTORY -> R.string.text_error_failed_get_product_inventory
            ConnectionState.BACK_IN_STOCK -> R.string.text_app_error_general
            ConnectionState.EC_TOKEN_EXPIRED -> null
            ConnectionState.NOTIFICATION_SETTING_UPDATE -> R.string.text_error_notifications_toggle_setting
            ConnectionState.NOTIFICATION_SETTING_GET -> R.string.text_app_error_general
            else -> R.string.text_app_error_occuerred
        }

        val errorCode = when (throwable) {
            is ApiException -> throwable.errorCode.toString()
            is SpaException -> throwable.errorCode.toString()
            else -> null
        }

        val actionLabel = when (action) {
            ErrorInfo.Action.LOGOUT -> R.string.text_logout
            ErrorInfo.Action.RETRY -> R.string.text_retry
            else -> null
        }

        return NetworkState(canRetry, content, errorCode, actionLabel, this, kind)
    }
}
