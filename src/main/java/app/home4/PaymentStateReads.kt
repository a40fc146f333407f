package app.home4

import app.payment.PaymentDataManager
import io.reactivex.rxjava3.core.Single
import provision.DeactivationState
import provision.ProvisionState

/**
 * The pay status that the membership screen forwards for a linked account; null while no account
 * is linked.
 */
fun PaymentDataManager.getPaymentMethod(): DeactivationState? =
    if (isLoggedIn) payStatus else null

/**
 * Reads the pay status at subscription. [forceRefresh] is accepted for the callers' form; the status
 * is always read from the stored value.
 */
@Suppress("UNUSED_PARAMETER")
fun PaymentDataManager.fetchPaymentStatus(forceRefresh: Boolean): Single<DeactivationState> =
    Single.fromCallable { payStatus }
