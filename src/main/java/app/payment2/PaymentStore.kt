package app.payment2

import app.payment.PaymentDataManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import provision.ProvisionState

/** The pay linkage state of the member, as the card list follows it. */
class PaymentStore(private val manager: PaymentDataManager) {

    /** Each change of the linkage: ENABLE when it was enabled, BLOCKED when it was blocked. */
    fun observeState(): Observable<ProvisionState> =
        Observable.merge(
            manager.linkageEnabled.map { enabled -> if (enabled) ProvisionState.ENABLE else ProvisionState.DISABLE },
            manager.linkageBlocked.map { ProvisionState.BLOCKED }
        )

    /** The stored pay status; with refresh the stored value is read again rather than cached. */
    fun load(refresh: Boolean): Single<ProvisionState> = Single.fromCallable { manager.payStatus }
}
