package app.consent

import app.account.AuthStateSource
import app.account.LocaleStore
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.ErrorMapper
import app.config.NetworkStateObserver
import app.prefs.RemoteDataSource
import localization.LocalizationDataManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

/**
 * The schedulers go to BaseViewModel, and withdraw uses them from there.
 */
class WithdrawUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val localizationDataManager: LocalizationDataManager,
    private val accountDataManager: RemoteDataSource,
    private val regionDataManager: LocaleStore,
    private val devicesDataManager: AuthStateSource
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    WithdrawUseCase {

    override fun withdraw(): CompletableAndThenCompletable {
        // The withdrawal request comes first, and the account clear is chained after it, so keep
        // this order. A failure of either is reported.
        return CompletableAndThenCompletable(localizationDataManager.withdraw(true)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .andThen(accountDataManager.logoutMember(true))
            .doOnError {
                // Exceptions are mapped to an error type; anything else uses the default type
                val errorType = (it as? Exception)?.let { exception ->
                    ErrorMapper.toErrorType(exception, ErrorInfo.ErrorType.DEFAULT)
                } ?: ErrorInfo.ErrorType.DEFAULT

                // The original throwable is kept alongside the mapped type.
                handleFailure(ErrorInfo(it, errorType))
            },
            CompletableEmpty.INSTANCE)
    }
}
