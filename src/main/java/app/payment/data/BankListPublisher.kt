package app.payment.data

import app.payment.PaymentDataManager
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.functions.Consumer
import provision.BankInfo

/** Publishes a fetched bank list on the payment data manager's bank subject (none for an empty answer). */
class BankListPublisher(private val dataManager: PaymentDataManager) : Consumer<SPAResponseT<List<BankInfo>>> {
    override fun accept(response: SPAResponseT<List<BankInfo>>) {
        dataManager.bankSubject.onNext(response.result ?: emptyList())
    }
}
