package app.webauth

import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.core.Observable

interface WebAccountUseCase : StreamsHolder {

    /**
     * Each implementation must return an empty string rather than null when no value exists.
     */
    fun observeAccessToken(): Observable<String>
    fun observeUserId(): Observable<String>
    fun saveAccessToken(token: String)
    fun clearUserId(id: String)
    fun clearMySizeAssist()
    fun saveRecommendedSize(productId: String, size: String)
    fun getSessionToken(): String
    fun getAccountId(): String
    fun putPreference(key: String, value: String)
    fun getPreference(key: String): String

    /** Tells the product screens that the size recommendation changed. */
    fun notifyRecommendationUpdated()

    /** The Bodygram user id as it is stored. */
    fun observeBodygramUserId(): Observable<String> = observeUserId()

    /** The Bodygram estimation token as it is stored. */
    fun observeBodygramToken(): Observable<String> = observeAccessToken()

    /** The web session id of the shop's pages ("httpSessionId" cookie), or "". */
    fun getHttpSessionId(): String = getPreference(KEY_HTTP_SESSION_ID)

    fun setHttpSessionId(sessionId: String) = putPreference(KEY_HTTP_SESSION_ID, sessionId)

    /** The size assist page's recommendation token ("" clears it). */
    fun setRecommendationToken(token: String) = putPreference(KEY_RECOMMENDATION_TOKEN, token)

    /** A value that a page kept in its localStorage, or null when none is kept. */
    fun getLocalStorageValue(key: String): String? = getPreference(KEY_LOCAL_STORAGE_PREFIX + key).ifEmpty { null }

    fun setLocalStorageValue(key: String, value: String) = putPreference(KEY_LOCAL_STORAGE_PREFIX + key, value)

    companion object {
        const val KEY_HTTP_SESSION_ID = "httpSessionId"
        const val KEY_RECOMMENDATION_TOKEN = "recommendationToken"
        const val KEY_LOCAL_STORAGE_PREFIX = "webLocalStorage_"
    }
}
