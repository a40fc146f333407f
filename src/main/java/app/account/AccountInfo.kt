package app.account

/**
 * The signed-in account as the app sees it: the member id, whether the user is logged in, the
 * account e-mail and OpenID subject, the member card (device) id, and the pay linkage's status and
 * user id (null while the account has no pay linkage).
 */
data class AccountInfo(
    val id: String,
    val loggedIn: Boolean,
    val accountEmail: String,
    val sub: String,
    val memberCardId: String,
    val payStatus: String?,
    val uid: String?
) {
    /** The account is linked to pay once the linkage has given it a pay user id. */
    val isLinked: Boolean
        get() = !uid.isNullOrEmpty()

    /** The account e-mail, under the name that startup's linkage fetch uses. */
    val accountId: String
        get() = accountEmail

    /** The OpenID subject, under the name that startup's linkage fetch uses. */
    val cardToken: String
        get() = sub

    /** The member id, as the order status screen reports it with the sign-in state (its pickup code's barcode). */
    val loginId: String
        get() = id
}
