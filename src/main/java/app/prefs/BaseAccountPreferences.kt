/*
 * Reads stored account values from the given SharedPreferences and exposes them through
 * ReadableAccountPreferences, leaving deviceHash and loginHash to subclasses. The linkage result
 * and the cart are each built from several keys, and each comes back null unless every one of its
 * keys holds a real value.
 */
package app.prefs

import android.content.SharedPreferences
import com.quamenix.data.account.entity.AccountResult
import com.quamenix.data.preferences.entity.Cart
import json.JsonMapper
import logging.Logger

abstract class BaseAccountPreferences(val preferences: SharedPreferences) :
    ReadableAccountPreferences {

    /**
     * True only when both hashes are null, so either one alone counts as an identity. Both come
     * from the subclass, so in a per-region store the answer depends on the current region.
     */
    final override fun hasNoIdentity(): Boolean {
        val deviceHash = deviceHash
        val loginHash = loginHash
        return deviceHash == null && loginHash == null
    }

    // Older versions may have stored the member id as a Long.
    override val memberId: String
        get() = try {
            preferences.getString("member_id", "") ?: ""
        } catch (e: ClassCastException) {
            // getString throws ClassCastException when the key holds a Long, and this path turns a
            // stored 12345L into "12345".
            preferences.getLong("member_id", 0).toString()
        } catch (e: Exception) {
            ""
        }

    final override val accessToken: String?
        get() = preferences.getString(
            "accesstoken->token",
            null
        )

    final override fun getAccountResult(): AccountResult? {
        // -1 marks that there is no linkage. setFlags writes -1 here on logout, so after a logout
        // this returns null.
        val memberId = preferences.getLong("linkage.memberid", -1)
        val basketId: String? = preferences.getString("linkage.basketId", null)
        return if (memberId == -1L) null else AccountResult(memberId, basketId)
    }

    final override val cart: Cart?
        get() {
            // Any one missing value gives null. For example, cart_no 3 and a set cart_token with
            // cart_num absent read cart_num as -1, so no Cart is built.
            val cartNumber = preferences.getInt("cart_no", -1)
            val cartCount = preferences.getInt("cart_num", -1)
            val cartToken = preferences.getString("cart_token", null)
            return if (cartNumber == -1 || cartCount == -1 || cartToken == null) null else Cart(
                cartNumber,
                cartCount,
                cartToken
            )
        }

    val memberIdMultiRegion: Map<String, String>
        get() {
            // A missing key, or JSON that parses to null, gives an empty map.
            val json = preferences.getString("member_id_multi_region", null)
            val logger = Logger.appSink
            logger.withTag("EU::Account")
            logger.debug("getMemberIdMultiRegion $json")
            @Suppress("UNCHECKED_CAST")
            return json?.let {
                JsonMapper().fromJson(MutableMap::class.java, it) as Map<String, String>?
            } ?: emptyMap()
        }
}
