package app.payment2

import provision.ProvisionState

/**
 * The member's pay state as the card list needs it: whether an account is linked, the pay status,
 * and the member and identity levels with the identity check's result.
 */
data class UserStatus(
    val isLoggedIn: Boolean,
    val payStatus: ProvisionState,
    val memberLevel: Int,
    val identityLevel: Int,
    val identityVerified: Boolean
)
