/*
 * Backs WebAccountUseCase with two settings stores and a data provider. Tokens, ids and key/value
 * preferences go through ReactivePreferences, the account id comes from UserSettings, and
 * size-assist data goes to the provider. It also owns the subject that announces changes to the
 * size recommendation.
 */
package app.webauth

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.data.DataProvider
import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import app.product.model.GarmentSupportBusinessModel
import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import app.config.InstanceHolder

class WebAccountUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    val accountPreferences: UserSettings,
    val commonPreferencesDataManager: ReactivePreferences,
    val bodygramMySizeAssistDataManager: DataProvider<GarmentSupportBusinessModel>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    WebAccountUseCase {

    /**
     * The access token stream is read from the stored session id, and the interface's default
     * observeBodygramToken passes through this method.
     */
    override fun observeAccessToken(): Observable<String> = commonPreferencesDataManager.observeBodygramSessionId()
    override fun observeUserId(): Observable<String> = commonPreferencesDataManager.observeBodygramEstimationToken()
    /**
     * The write is run at once through execute(), so no stream is returned.
     */
    override fun saveAccessToken(token: String) {
        commonPreferencesDataManager.saveBodygramEstimationToken(token).execute()
    }
    override fun clearUserId(id: String) {
        commonPreferencesDataManager.setAccountId(id)
    }
    override fun clearMySizeAssist() {
        bodygramMySizeAssistDataManager.clearData()
    }

    /**
     * Each call builds a new cache entry, fills in the product and size, and hands the entry to
     * the provider.
     */
    override fun saveRecommendedSize(productId: String, size: String) {
        BodyGramRecommendedSizeCache().let { cache ->
            cache.productId = productId
            cache.size = size
            bodygramMySizeAssistDataManager.saveRecommendedSize(cache)
        }
    }

    override fun getSessionToken(): String = commonPreferencesDataManager.observeAuthToken()
    /**
     * A null basket id becomes an empty string, so this never returns null.
     */
    override fun getAccountId(): String = accountPreferences.getBasketId() ?: ""
    override fun putPreference(key: String, value: String) {
        commonPreferencesDataManager.putValue(key, value)
    }
    /**
     * The interface defaults build their keys on this lookup; getLocalStorageValue, for example,
     * turns an empty result into null.
     */
    override fun getPreference(key: String): String = commonPreferencesDataManager.resolveKey(key)

    /** Each change of the size recommendation, for the product screens. */
    val recommendationUpdates: PublishSubject<InstanceHolder> = PublishSubject.create()

    /**
     * recommendationUpdates is a PublishSubject and replays nothing, so only subscribers that are
     * present at the time see the change.
     */
    override fun notifyRecommendationUpdated() {
        recommendationUpdates.onNext(InstanceHolder)
    }
}
