/*
 * Declares the read-only account state (identity hashes, member id, token, linkage and cart) that
 * BaseAccountPreferences implements.
 */
package app.prefs

import com.quamenix.data.account.entity.AccountResult
import com.quamenix.data.preferences.entity.Cart

interface ReadableAccountPreferences {
    val memberId: String
    val accessToken: String?

    val deviceHash: String?

    val loginHash: String?

    fun getAccountResult(): AccountResult?

    val cart: Cart?

    fun hasNoIdentity(): Boolean
}
