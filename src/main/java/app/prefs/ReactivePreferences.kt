package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

/**
 * Mixes synchronous getters and setters, also named in MutablePreferences, with save, observe and
 * reset members returning other types.
 */
interface ReactivePreferences {
    fun getChatState(): ChatState

    fun observeTokenType(): SingleFromCallable

    fun setChatState(state: ChatState)

    fun markFirstLaunchDone()

    fun refreshHistoryIds(): CompletableFromAction

    fun getCountryCode(): String

    fun observeCacheSize(): SingleFromCallable

    fun isReady(): Boolean

    fun isPremium(): Boolean

    fun getChatId(): String

    /**
     * Returns ObservableHide, unlike most observe members, which return SingleFromCallable or ObservableFromCallable.
     */
    fun observeDisplayName(): ObservableHide

    fun observeExpiresAt(): SingleFromCallable

    fun getEndpoint(): String?

    fun clear()

    fun saveHapticsEnabled(enabled: Boolean): CompletableFromAction

    fun observeRegion(): SingleFromCallable

    fun observeVideoSetting(): ObservableFromCallable

    /**
     * The only member returning ps.l_2.
     */
    fun getSettingsStore(): ps.l_2

    fun observeLanguage(): SingleFromCallable

    fun observeCreatedAt(): SingleFromCallable

    fun resetAll(): CompletableFromAction

    fun saveLowDataMode(isLowDataMode: Boolean): CompletableFromAction

    fun saveStoreId(storeId: String): CompletableFromAction

    fun saveRetryLimit(retryLimit: Int): CompletableFromAction

    fun saveDurationMillis(durationMillis: Long): CompletableFromAction

    fun observeIqChatSetting(): ObservableFromCallable

    fun saveVideoSetting(setting: VideoSetting): CompletableFromAction

    fun saveWifiOnly(wifiImagesOnly: Boolean): CompletableFromAction

    fun clearCache(): CompletableFromAction

    /**
     * Unlike most save members, this returns CompletablePeek rather than CompletableFromAction.
     */
    fun savePushToken(pushToken: String): CompletablePeek

    fun savePollInterval(pollInterval: Long): CompletableFromAction

    fun observeHost(): ObservableFromCallable

    fun saveDelay(delay: Long): CompletableFromAction

    fun getUserName(): String

    fun observeNextSyncTime(): SingleFromCallable

    fun observeTimeout(): SingleFromCallable

    fun observeAppVersion(): ObservableFromCallable

    fun observeLastUpdated(): SingleFromCallable

    fun observeSettingsJson(): ObservableFromCallable

    fun saveUserId(userId: String): CompletableFromAction

    fun isDismissed(): Boolean

    fun observeAvailable(): SingleFromCallable

    fun invalidateCache(): CompletableFromAction

    fun observeChatSession(): SingleFromCallable

    fun isEnabled(): Boolean

    fun saveChatSetting(setting: IqChatSetting): CompletableFromAction

    fun observeSubscribed(): SingleFromCallable

    fun flushSettings(): CompletableFromAction

    fun getAccountId(): String

    fun saveChatSession(state: FetchState): CompletableFromAction

    fun saveDeviceId(deviceId: String): CompletableFromAction

    /**
     * Returns ObservableHide, the same type as observeDisplayName.
     */
    fun observeRetryCount(): ObservableHide

    fun observeLastFetched(): SingleFromCallable

    fun saveMaxAge(maxAge: Long): CompletableFromAction

    fun saveSessionId(sessionId: String): CompletableFromAction

    fun observeInitialized(): SingleFromCallable

    fun observeLastSyncTime(): SingleFromCallable

    /**
     * Returns CompletablePeek, the same type as savePushToken.
     */
    fun saveVersion(version: Int): CompletablePeek

    /**
     * The only save member whose argument is nullable.
     */
    fun saveVisibility(isCompactMode: Long?): CompletableFromAction

    fun observeRemote(): ObservableFromCallable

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
