/*
 * Returns a Completable that fetches banks from the bank repository's API using the stored region
 * and locale, then hands the result to the payment data manager.
 */
package bankinput

import logging.Logger
import app.payment.data.BankListPublisher
import app.payment.data.FetchBanksErrorLogger
import app.rx.applyScheduler
import io.reactivex.rxjava3.core.Completable

internal class FetchBanksFunction : (String) -> Completable {

    val viewModel : BankSelectionViewModel
    constructor(viewModel: BankSelectionViewModel) : super() {
        this.viewModel = viewModel
    }

    /**
     * The string argument is never read.
     */
    override fun invoke(p1: String): Completable {
        val dataManager = viewModel.paymentDataManager
        Logger.d("PaymentDataManager::fetchBanks")
        val bankRepository = dataManager.bankRepository
        Logger.d("fetchBanks")
        val settings = bankRepository.settings
        val region = settings.getRegion()
        val locale = settings.getLocale()
        // Errors are logged and still passed on. On success, BankListPublisher receives the list,
        // and ignoreElement drops the value, so callers see only completion or failure.
        return bankRepository.api.getBanks(region, locale, true)
            .applyScheduler(bankRepository.scheduler)
            .doOnError(FetchBanksErrorLogger)
            .doOnSuccess(BankListPublisher(dataManager))
            .ignoreElement()
    }
}
