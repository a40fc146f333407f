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
}
