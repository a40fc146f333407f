package app.payment2

import com.xwray.groupie.Group
import provision.Account2

/** A card list row that shows one registered payment method. */
interface PaymentCardItemBase : Group {
    val account: Account2

    /** The payment method's id ("" when it has none). */
    val paymentId: String
        get() = account.accountIdentifier ?: ""
}
