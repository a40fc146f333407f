/*
 * Stores account, session and consent values in the default SharedPreferences, and uses the region
 * from regionPreferences as a key when multiRegion is on. In multi-region mode the member id,
 * device hash, login hash and session id live in JSON maps keyed by region. Each write reads the
 * whole map, replaces one entry and writes the map back, so the other regions keep their values.
 * Other values are flat keys, written through HashUtils or through a direct editor that either
 * commits synchronously or applies with an asynchronous disk write. setAppState copies another
 * store's state in, setFlags clears login state for logout, and flush waits for earlier applies.
 */
package app.prefs

import android.content.SharedPreferences
import json.JsonMapper
import logging.Logger
import util.HashUtils

class SharedAccountPreferences constructor(
    val defaultPreferences: SharedPreferences,
    val regionPreferences: SessionStore,
    val multiRegion: Boolean
) : BaseAccountPreferences(defaultPreferences), UserSettings {

    override fun setAccessToken(accessToken: String) {
        HashUtils.putString(defaultPreferences, "accesstoken->token", accessToken)
    }

    override fun putLoggedIn(loggedIn: Boolean) {
        HashUtils.putBoolean(defaultPreferences, "logged in", loggedIn)
    }

    override fun getGuestSub(): String {
        return defaultPreferences.getString("guest.sub", "")!!
    }

    override fun putOneTrustProfileRenamed(renamed: Boolean) {
        HashUtils.putBoolean(defaultPreferences, "is_one_trust_profile_renamed", renamed)
    }

    override fun putGeneratedUuid(uuid: String) {
        HashUtils.putString(defaultPreferences, "generated_uuid", uuid)
    }

    // In multi-region mode the member id is kept per region.
    override val memberId: String
        get() =
            if (multiRegion) {
                // With no region set the key is "", which putMemberId also writes under when no
                // region is set. For example, region "de" with the map {"de":"42"} gives "42", and
                // a missing entry gives "".
                val locate = regionPreferences.get() ?: ""
                memberIdMultiRegion[locate] ?: ""
            } else {
                // Single-region mode uses the base getter, which falls back to a stored Long.
                super.memberId
            }

    override fun putOneTrustProfileRenamedCountry(country: String) {
        HashUtils.putString(defaultPreferences, "one_trust_profile_renamed_country", country)
    }

    override fun isOneTrustProfileRenamed(): Boolean {
        return defaultPreferences.getBoolean("is_one_trust_profile_renamed", false)
    }

    override fun isOneTrustDisabledInInactiveUserFlow(): Boolean {
        return defaultPreferences.getBoolean("is_one_trust_disabled_in_inactive_user_flow", false)
    }

    override fun putNecessaryRetrieveMemberId(necessary: Boolean) {
        // commit writes synchronously, so the flag is on disk before this returns.
        defaultPreferences.edit().putBoolean("necessary_retrieve_member_id", necessary).commit()
    }

    /**
     * Copies the member id first, then the linkage, cart and token. Only the parts the source
     * reports as non-null are written, so any part it lacks keeps its current value here.
     */
    override fun setAppState(otherAccountPreferences: AppState) {
        putMemberId(otherAccountPreferences.memberId)

        otherAccountPreferences.getAccountResult()?.let { accountResult ->
            accountResult.memberId?.let {
                defaultPreferences.edit()
                    .putLong("linkage.memberid", it)
                    .putString("linkage.basketId", accountResult.basketId)
                    .apply()
            }

            putLoggedIn(true)
            // A null basket id is stored as "".
            putBasketId(accountResult.basketId ?: "")
        }

        otherAccountPreferences.cart?.let { cart ->
            defaultPreferences.edit()
                .putInt("cart_no", cart.cartNumber)
                .putInt("cart_num", cart.productsInCart)
                .putString("cart_token", cart.cartToken)
                .apply()
        }

        otherAccountPreferences.accessToken?.let { setAccessToken(it) }
    }

    override fun putDeviceHash(deviceHash: String?) {
        if (!multiRegion) {
            defaultPreferences.edit().putString("uqapp_device_hash", deviceHash).commit()
        } else {
            val locale = regionPreferences.get() ?: ""
            // When no region is set the write is skipped, so deviceHash keeps returning whatever
            // was stored before.
            if (locale.isNotEmpty()) {
                val hashMap = deviceHashMultiRegion.toMutableMap<String, String?>()
                hashMap[locale] = deviceHash
                defaultPreferences.edit().putString("uqapp_device_hash_multi_region", JsonMapper().toJson(hashMap)).apply()
            }
        }
    }

    override fun getOneTrustProfileRenamedCountry(): String {
        return defaultPreferences.getString("one_trust_profile_renamed_country", "")!!
    }

    override fun putSessionId(sessionId: String) {
        // In multi-region mode the id goes only into the current region's entry, and nothing is
        // written when no region is set.
        if (!multiRegion) {
            HashUtils.putString(defaultPreferences, "session_id", sessionId)
        } else {
            putSessionIdMultiRegion(sessionId)
        }
    }

    override fun isNecessaryRetrieveMemberId(): Boolean {
        return defaultPreferences.getBoolean("necessary_retrieve_member_id", false)
    }

    override fun putGuestSub(guestSub: String) {
        HashUtils.putString(defaultPreferences, "guest.sub", guestSub)
    }

    override fun getGeneratedUuid(): String? {
        return defaultPreferences.getString("generated_uuid", null)
    }

    /**
     * Device hashes stored as JSON, keyed by region.
     */
    val deviceHashMultiRegion: Map<String, String>
        get() {
            // A missing key, or JSON that parses to null, gives an empty map. The unchecked cast
            // does not verify that the values are strings.
            val json = defaultPreferences.getString("uqapp_device_hash_multi_region", null)
            val logger = Logger.appSink
            logger.withTag("EU::Account")
            logger.debug("getDeviceHashAllRegion $json")
            @Suppress("UNCHECKED_CAST")
            return if (json != null) (JsonMapper().fromJson(MutableMap::class.java, json) as Map<String, String>?)
                ?: emptyMap() else emptyMap()
        }

    val loginHashMultiRegion: Map<String, String>
        get() {
            val json = defaultPreferences.getString("uqapp_login_hash_multi_region", null)
            @Suppress("UNCHECKED_CAST")
            return if (json != null) {
                (JsonMapper().fromJson(MutableMap::class.java, json) as Map<String, String>?) ?: emptyMap()
            } else {
                emptyMap()
            }
        }

    val sessionIdMultiRegion: Map<String, String>
        get() {
            val json = defaultPreferences.getString("session_id_multi_region", null)
            if (json != null) {
                @Suppress("UNCHECKED_CAST")
                return (JsonMapper().fromJson(MutableMap::class.java, json) as Map<String, String>?) ?: emptyMap()
            }
            return emptyMap()
        }

    fun setRegistrationStatus(registrationStatus: String) {
        HashUtils.putString(defaultPreferences, "registration_status", registrationStatus)
    }

    override val deviceHash: String?
        get() = if (!multiRegion) {
            defaultPreferences.getString("uqapp_device_hash", null)
        } else {
            // With no region the key is "", and putDeviceHash never writes that key, so the result
            // is null unless another path stored one.
            deviceHashMultiRegion[regionPreferences.get() ?: ""]
        }

    /**
     * Called both for multi-region session writes and by setFlags whatever the mode. Its commit
     * lands on disk at once, independently of any editor the caller holds open.
     */
    fun putSessionIdMultiRegion(sessionId: String?) {
        val locale = regionPreferences.get() ?: ""
        if (locale.isNotEmpty()) {
            // Works on a mutable copy, so the map read from storage is not changed in place.
            val hashMap = sessionIdMultiRegion.toMutableMap<String, String?>()
            hashMap[locale] = sessionId
            defaultPreferences.edit().putString("session_id_multi_region", JsonMapper().toJson(hashMap)).commit()
        }
    }

    override fun getSessionId(): String? {
        return if (!multiRegion) {
            defaultPreferences.getString("session_id", null)
        } else {
            // As with deviceHash, an unset region reads the "" key, which putSessionIdMultiRegion
            // skips, so this gives null.
            sessionIdMultiRegion[regionPreferences.get() ?: ""]
        }
    }

    override val loginHash: String?
        get() = if (!multiRegion) {
            defaultPreferences.getString("uqapp_login_hash", null)
        } else {
            // The same region lookup as deviceHash. An unset region reads the "" key, which
            // putLoginHash skips.
            loginHashMultiRegion[regionPreferences.get() ?: ""]
        }

    override fun getSub(): String {
        return defaultPreferences.getString("linkage.sub", "")!!
    }

    override fun isLoggedIn(): Boolean {
        return defaultPreferences.getBoolean("logged in", false)
    }

    override fun getBasketId(): String? {
        return defaultPreferences.getString("basket_id", null)
    }

    /**
     * apply updates memory at once and writes to disk later, so flush is needed to wait for the
     * disk write.
     */
    override fun putBasketId(basketId: String) {
        val editor = defaultPreferences.edit()
        editor.putString("basket_id", basketId)
        editor.apply()
    }

    override fun isStartupConsentCompleted(): Boolean {
        return defaultPreferences.getBoolean("startup_consent", false)
    }

    override fun putSub(sub: String) {
        HashUtils.putString(defaultPreferences, "linkage.sub", sub)
    }

    override fun putMemberId(memberId: String) {
        // Unlike the hash and session writes, this writes even when no region is set, keeping the
        // id under the "" key that the memberId getter reads in that case.
        if (multiRegion) {
            val locale = regionPreferences.get() ?: ""
            val hashMap = memberIdMultiRegion.toMutableMap()
            hashMap[locale] = memberId
            val logger = Logger.appSink
            logger.withTag("EU::Account")
            logger.debug("putMemberIdMultiRegion $hashMap")
            defaultPreferences.edit()
                .putString("member_id_multi_region", JsonMapper().toJson(hashMap))
                .commit()
        } else {
            HashUtils.putString(defaultPreferences, "member_id", memberId)
        }
    }

    override fun getHasLinkage(): Boolean {
        return defaultPreferences.getBoolean("linked", false)
    }

    override fun isWithdrawn(): Boolean {
        return defaultPreferences.getBoolean("withdrawn", false)
    }

    override fun putEmail(email: String) {
        HashUtils.putString(defaultPreferences, "email", email)
    }

    override fun putWithdrawal(isWithdrawn: Boolean) {
        defaultPreferences.edit().putBoolean("withdrawn", isWithdrawn).commit()
    }

    override fun putHasLinkage(hasLinkage: Boolean) {
        HashUtils.putBoolean(defaultPreferences, "linked", hasLinkage)
    }

    override fun getCartProductsCount(): Int {
        return defaultPreferences.getInt("key_cart_products_count", 0)
    }

    override fun putStartupConsentCompleted() {
        HashUtils.putBoolean(defaultPreferences, "startup_consent", true)
    }

    override fun putCartProductsCount(count: Int) {
        HashUtils.putInt(defaultPreferences, "key_cart_products_count", count)
    }

    override fun putBasketETag(eTag: String) {
        val editor = defaultPreferences.edit()
        editor.putString("etag_id", eTag)
        editor.apply()
    }

    override fun clearCartProductsCount() {
        defaultPreferences.edit().remove("key_cart_products_count").apply()
    }

    /**
     * All changes except the session map go into one editor that is applied once at the end.
     * Writing -1 to linkage.memberid makes getAccountResult return null afterwards.
     */
    override fun setFlags(
        resetConfig: Boolean,
        isBcGuest: Boolean
    ) {
        val editor = defaultPreferences.edit()
        editor.putLong("linkage.memberid", -1L)
        editor.putString("linkage.basketId", "")
        editor.putBoolean("logged in", false)
        editor.putBoolean("key_is_logged_in_native", false)
        // The basket id is cleared only on a config reset, so a plain logout keeps it.
        if (resetConfig) {
            editor.putString("basket_id", "")
        }
        editor.putBoolean("linked", false)
        editor.putString("email", "")
        // Clears both the flat session id and the current region's map entry. The map write
        // commits immediately, before this editor's apply.
        if (isBcGuest) {
            editor.putString("session_id", "")
            putSessionIdMultiRegion("")
        }
        editor.putString("linkage.sub", "")
        editor.apply()
    }

    override fun putLoginHash(loginHash: String?) {
        if (!multiRegion) {
            defaultPreferences.edit().putString("uqapp_login_hash", loginHash).commit()
        } else {
            val locale = regionPreferences.get() ?: ""
            // As in putDeviceHash, nothing is written when no region is set, and a null hash is
            // put into the map as that region's value.
            if (locale.isNotEmpty()) {
                val hashMap = loginHashMultiRegion.toMutableMap<String, String?>()
                hashMap[locale] = loginHash
                defaultPreferences.edit().putString("uqapp_login_hash_multi_region", JsonMapper().toJson(hashMap)).apply()
            }
        }
    }

    override fun putOneTrustDisabledInInactiveUserFlow(disabled: Boolean) {
        HashUtils.putBoolean(defaultPreferences, "is_one_trust_disabled_in_inactive_user_flow", disabled)
    }

    /**
     * An empty commit is queued behind the earlier apply() writes, so it returns once they are on
     * disk.
     */
    override fun flush() {
        defaultPreferences.edit().commit()
    }
}
