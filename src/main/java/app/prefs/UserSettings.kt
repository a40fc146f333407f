package app.prefs

/**
 * The signed-in account as stored on the device: ids, hashes, basket, linkage and consent flags.
 * SharedAccountPreferences keeps them in SharedPreferences.
 */
interface UserSettings : ReadableAccountPreferences {
    fun setAccessToken(accessToken: String)

    fun putLoggedIn(loggedIn: Boolean)

    fun getGuestSub(): String

    fun putOneTrustProfileRenamed(renamed: Boolean)

    fun putGeneratedUuid(uuid: String)

    fun putOneTrustProfileRenamedCountry(country: String)

    fun isOneTrustProfileRenamed(): Boolean

    fun isOneTrustDisabledInInactiveUserFlow(): Boolean

    fun putNecessaryRetrieveMemberId(necessary: Boolean)

    /**
     * Copies the member id, linkage, cart and access token of another account store into this one.
     */
    fun setAppState(otherAccountPreferences: AppState)

    fun putDeviceHash(deviceHash: String?)

    fun getOneTrustProfileRenamedCountry(): String

    fun putSessionId(sessionId: String)

    fun isNecessaryRetrieveMemberId(): Boolean

    fun putGuestSub(guestSub: String)

    fun getGeneratedUuid(): String?

    fun getSessionId(): String?

    fun getSub(): String

    fun isLoggedIn(): Boolean

    fun getBasketId(): String?

    fun putBasketId(basketId: String)

    fun isStartupConsentCompleted(): Boolean

    fun putSub(sub: String)

    fun putMemberId(memberId: String)

    fun getHasLinkage(): Boolean

    fun isWithdrawn(): Boolean

    fun putEmail(email: String)

    fun putWithdrawal(isWithdrawn: Boolean)

    fun putHasLinkage(hasLinkage: Boolean)

    fun getCartProductsCount(): Int

    fun putStartupConsentCompleted()

    fun putCartProductsCount(count: Int)

    fun putBasketETag(eTag: String)

    fun clearCartProductsCount()

    /**
     * Logs out locally; resetConfig also clears the basket id and isBcGuest the session id.
     */
    fun setFlags(resetConfig: Boolean, isBcGuest: Boolean)

    fun putLoginHash(loginHash: String?)

    fun putOneTrustDisabledInInactiveUserFlow(disabled: Boolean)

    /**
     * The member's subject id (the linkage sub), which analytics and crash reports use as the user
     * id; "" when signed out.
     */
    fun getSubjectId(): String = getSub()

    /**
     * The guest subject id, which identifies a member that is not signed in.
     */
    fun getGuestSubjectId(): String = getGuestSub()

    /**
     * Whether the consent SDK's profile was renamed to this device's guest id (the rename is
     * remembered so that it runs once).
     */
    var rememberMe: Boolean
        get() = isOneTrustProfileRenamed()
        set(value) = putOneTrustProfileRenamed(value)

    /**
     * The country code under which the consent profile was renamed.
     */
    var registrationId: String
        get() = getOneTrustProfileRenamedCountry()
        set(value) = putOneTrustProfileRenamedCountry(value)

    /**
     * Whether the member's account is linked, which analytics reports as the linkage status.
     */
    fun hasLinkage(): Boolean = getHasLinkage()

    /**
     * Waits until every queued write of these preferences has reached storage.
     */
    fun flush()

    fun saveAccessToken(accessToken: String) = setAccessToken(accessToken)

    /** The stored access token, null while signed out. */
    fun getAppToken(): String? = accessToken

    /** A member that is not signed in uses the app as a guest. */
    fun isGuestMode(): Boolean = !isLoggedIn()

    /** The member id, "" while none is stored. */
    fun getAccountId(): String? = memberId
}
