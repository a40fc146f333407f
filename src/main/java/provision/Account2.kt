package provision

import java.io.Serializable

/**
 * A payment method registered for pay (bank account, credit card or d払い), as the card list shows
 * it. It travels in fragment arguments under "account", so it is Serializable.
 */
abstract class Account2 : Serializable {
    /** The payment method id, matched against the stored default ("designated") id. */
    abstract val accountIdentifier: String?

    /** The name the list shows for it. */
    abstract val label: String?

    abstract val attribute: AccountAttribute

    /** True for the default payment method. */
    var isDefault: Boolean = false
}
