package bankinput

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.Signal
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import provision.BankInfo

/**
 * The bank list of the BankPay registration: every bank, the search text that narrows the list,
 * and the bank whose terms the member opens.
 */
class BankSelectionViewModel(val paymentDataManager: PaymentDataManager) : BaseViewModel() {

    /** The search text. */
    val inputText = ObservableField<String>("")

    /** The search button is usable while there is search text. */
    val isButtonEnabled = ObservableBoolean(false)

    /** True while the bank list loads. */
    val isLoading = ObservableBoolean(false)

    /** Every bank, as last loaded. */
    var banks: List<BankInfo> = emptyList()
        private set

    /** The banks to show: those matching the search text. */
    val updateBankList: BehaviorSubject<List<BankInfo>> = BehaviorSubject.create()

    val hideKeyboard: PublishSubject<Signal> = PublishSubject.create()

    /** The bank whose terms of use are to be shown. */
    val openAgreement: PublishSubject<BankInfo> = PublishSubject.create()

    /** Takes a new bank list and shows the part that matches the search text. */
    fun updateBanks(newBanks: List<BankInfo>) {
        banks = newBanks
        showMatchingBanks()
    }

    /** The search text changed: the list follows it. */
    fun onInputTextChanged() = showMatchingBanks()

    /** The search button: closes the keyboard and shows the matching banks. */
    fun onSearchClick() {
        hideKeyboard.onNext(Signal)
        showMatchingBanks()
    }

    /** A bank row was tapped: its terms of use open. */
    fun onBankSelected(bank: BankInfo) {
        hideKeyboard.onNext(Signal)
        openAgreement.onNext(bank)
    }

    fun showProgress() = isLoading.set(true)

    fun hideProgress() = isLoading.set(false)

    /**
     * Loads the bank list from the pay API (FetchBanksFunction publishes it on the data manager's
     * bank subject); a failure shows an error dialog whose retry loads it again.
     */
    fun loadBanks() {
        FetchBanksFunction(this).invoke("")
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = BankSelectionErrorHandler(this))
            .addTo(disposables)
    }

    /** Banks whose name or reading contains the search text (all banks for an empty text). */
    private fun showMatchingBanks() {
        val text = inputText.get()?.trim().orEmpty()
        val matching = if (text.isEmpty()) banks else banks.filter {
            it.bankName.contains(text, ignoreCase = true) || it.bankNameKana.contains(text, ignoreCase = true)
        }
        updateBankList.onNext(matching)
    }
}
