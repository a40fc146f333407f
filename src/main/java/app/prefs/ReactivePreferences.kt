package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Mixes synchronous getters and setters, also named in MutablePreferences, with save, observe and
 * reset members returning other types.
 */
interface ReactivePreferences {
    fun getChatState(): ChatState

    fun observeTokenType(): Single<String>

    fun setChatState(state: ChatState)

    fun markFirstLaunchDone()

    fun refreshHistoryIds(): CompletableFromAction

    fun getCountryCode(): String

    fun observeCacheSize(): Single<Long>

    fun isReady(): Boolean

    fun isPremium(): Boolean

    fun getChatId(): String

    /**
     * Returns a hidden subject (a live Observable), unlike most observe members, which read storage once per subscription.
     */
    fun observeDisplayName(): Observable<String>

    fun observeExpiresAt(): Single<Long>

    fun getEndpoint(): String?

    fun clear()

    fun saveHapticsEnabled(enabled: Boolean): CompletableFromAction

    fun observeRegion(): Single<String>

    fun observeVideoSetting(): Observable<VideoSetting>

    /**
     * The only member returning the stored count stream.
     */
    fun getSettingsStore(): Observable<Int>

    fun observeLanguage(): Single<Boolean>

    fun observeCreatedAt(): Single<Long>

    fun resetAll(): CompletableFromAction

    fun saveLowDataMode(isLowDataMode: Boolean): CompletableFromAction

    fun saveStoreId(storeId: String): CompletableFromAction

    fun saveRetryLimit(retryLimit: Int): CompletableFromAction

    fun saveDurationMillis(durationMillis: Long): CompletableFromAction

    fun observeIqChatSetting(): Observable<IqChatSetting>

    fun saveVideoSetting(setting: VideoSetting): CompletableFromAction

    fun saveWifiOnly(wifiImagesOnly: Boolean): CompletableFromAction

    fun clearCache(): CompletableFromAction

    /**
     * Unlike most save members, this also pushes the value to a subject once the write completes.
     */
    fun savePushToken(pushToken: String): Completable

    fun savePollInterval(pollInterval: Long): CompletableFromAction

    fun observeHost(): Observable<String>

    fun saveDelay(delay: Long): CompletableFromAction

    fun getUserName(): String

    fun observeNextSyncTime(): Single<Long>

    fun observeTimeout(): Single<Long>

    fun observeAppVersion(): Observable<String>

    fun observeLastUpdated(): Single<Long>

    fun observeSettingsJson(): Observable<String>

    fun saveUserId(userId: String): CompletableFromAction

    fun isDismissed(): Boolean

    fun observeAvailable(): Single<Boolean>

    fun invalidateCache(): CompletableFromAction

    fun observeChatSession(): Single<FetchState>

    fun isEnabled(): Boolean

    fun saveChatSetting(setting: IqChatSetting): CompletableFromAction

    fun observeSubscribed(): Single<Boolean>

    fun flushSettings(): CompletableFromAction

    fun getAccountId(): String

    fun saveChatSession(state: FetchState): CompletableFromAction

    fun saveDeviceId(deviceId: String): CompletableFromAction

    /**
     * Returns a hidden subject, as observeDisplayName does.
     */
    fun observeRetryCount(): Observable<Int>

    fun observeLastFetched(): Single<Long>

    fun saveMaxAge(maxAge: Long): CompletableFromAction

    fun saveSessionId(sessionId: String): CompletableFromAction

    fun observeInitialized(): Single<Boolean>

    fun observeLastSyncTime(): Single<Long>

    /**
     * Pushes the value to a subject after the write, as savePushToken does.
     */
    fun saveVersion(version: Int): Completable

    /**
     * The only save member whose argument is nullable.
     */
    fun saveVisibility(isCompactMode: Long?): CompletableFromAction

    fun observeRemote(): Observable<Boolean>

    fun isSoundEnabled(): Boolean

    fun resetCompact(): CompletableFromAction

    fun saveExpireTime(expireTime: Long): CompletableFromAction

    fun saveUpdatedAt(updatedAt: Long): CompletableFromAction

    fun resolveKey(key: String): String

    fun isLoggedIn(): Boolean

    fun setCurrency(currency: String)

    fun setNotificationsEnabled(notificationsEnabled: Boolean)

    fun setAutoPlay(autoPlayVideos: Boolean)

    fun setAccountId(accountId: String)

    fun setShowIntro(showIntro: Boolean)

    fun putValue(key: String, value: String)

    fun setSeen(seen: Boolean)
}
