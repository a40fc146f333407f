/*
 * Groups payment settings: an optional promotion plus three flags, with no key annotations.
 */
package payment

data class PayRemoteConfigEntity(
        val payPromotionState: PayPromotion?,
        val payMaintenanceState: Boolean,
        val dPayEnabled: Boolean,
        val uniqlopayCreditCardRegistrationEnabled: Boolean
)
