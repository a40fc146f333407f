package app.payment.credit

import androidx.lifecycle.ViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.ErrorMapper
import app.ui.button.ErrorDialogState
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base of the payment, card and onboarding view models: the subscriptions that end with the view
 * model, the loading flag, and the error dialog the screen shows.
 */
abstract class BaseViewModel : ViewModel() {

    /** Disposed when the view model is cleared. */
    open val disposables: CompositeDisposable = CompositeDisposable()

    /** True while a request runs, false when it ends. */
    val loadingTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The error the screen shows: one state, or none once cleared. A screen that subscribes again
     * (a new view) gets the pending error, until clearErrors.
     */
    private val pendingError = BehaviorSubject.createDefault(emptyList<ErrorDialogState>())

    /** Each error dialog to show. */
    fun errorSignal(): Observable<ErrorDialogState> = pendingError.concatMapIterable<ErrorDialogState> { it }

    /** Same as [errorSignal]. */
    fun errorDialogEvents(): Observable<ErrorDialogState> = errorSignal()

    /** Shows state as the screen's error dialog. */
    fun showError(state: ErrorDialogState) = pendingError.onNext(listOf(state))

    /** Same as [showError]. */
    fun showErrorDialog(state: ErrorDialogState) = showError(state)

    /** Same as [showError]. */
    fun postState(state: ErrorDialogState) = showError(state)

    /** Same as [showError]. */
    fun postErrorDialog(state: ErrorDialogState) = showError(state)

    /** Drops the pending error, so a new subscriber sees none. */
    fun clearErrors() = pendingError.onNext(emptyList())

    /** The text an error dialog shows for error: its code (see [errorCodeOf]). */
    fun errorMessageOf(error: Throwable): String? = errorCodeOf(error)

    /** Same as [errorMessageOf]. */
    fun errorMessageFor(error: Throwable): String? = errorMessageOf(error)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {

        /**
         * The server's code for error: the SPA error code, or the API's detail id (its code when it
         * has none); null for any other failure, whose text then comes from its error type.
         */
        fun errorCodeOf(error: Throwable): String? = when (error) {
            is SpaException -> error.errorCode?.toString()
            is ApiException -> error.detailCode ?: error.errorCode.toString()
            else -> null
        }

        /** Same as [errorCodeOf]. */
        fun errorCode(error: Throwable): String? = errorCodeOf(error)

        /** The kind of failure error is: OFFLINE without network, else DEFAULT or an expired login. */
        fun errorTypeOf(error: Throwable): ErrorInfo.ConnectionState =
            ErrorMapper.toErrorType(error, ErrorInfo.ConnectionState.DEFAULT)
    }
}
