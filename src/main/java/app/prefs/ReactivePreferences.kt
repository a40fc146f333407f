package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting

/**
 * Mixes synchronous getters and setters, also named in MutablePreferences, with save, observe and
 * reset members returning other types.
 */
interface ReactivePreferences {
    fun getChatState(): ChatState

    fun observeTokenType(): qs.h_2

    fun setChatState(state: ChatState)

    fun markFirstLaunchDone()

    fun refreshHistoryIds(): ls.c_2

    fun getCountryCode(): String

    fun observeCacheSize(): qs.h_2

    fun isReady(): Boolean

    fun isPremium(): Boolean

    fun getChatId(): String

    /**
     * Returns ps.b0_2, unlike most observe members, which return qs.h_2 or ps.z_2.
     */
    fun observeDisplayName(): ps.b0_2

    fun observeExpiresAt(): qs.h_2

    fun getEndpoint(): String?

    fun clear()

    fun saveHapticsEnabled(enabled: Boolean): ls.c_2

    fun observeRegion(): qs.h_2

    fun observeVideoSetting(): ps.z_2

    /**
     * The only member returning ps.l_2.
     */
    fun getSettingsStore(): ps.l_2

    fun observeLanguage(): qs.h_2

    fun observeCreatedAt(): qs.h_2

    fun resetAll(): ls.c_2

    fun saveLowDataMode(isLowDataMode: Boolean): ls.c_2

    fun saveStoreId(storeId: String): ls.c_2

    fun saveRetryLimit(retryLimit: Int): ls.c_2

    fun saveDurationMillis(durationMillis: Long): ls.c_2

    fun observeIqChatSetting(): ps.z_2

    fun saveVideoSetting(setting: VideoSetting): ls.c_2

    fun saveWifiOnly(wifiImagesOnly: Boolean): ls.c_2

    fun clearCache(): ls.c_2

    /**
     * Unlike most save members, this returns ls.k_2 rather than ls.c_2.
     */
    fun savePushToken(pushToken: String): ls.k_2

    fun savePollInterval(pollInterval: Long): ls.c_2

    fun observeHost(): ps.z_2

    fun saveDelay(delay: Long): ls.c_2

    fun getUserName(): String

    fun observeNextSyncTime(): qs.h_2

    fun observeTimeout(): qs.h_2

    fun observeAppVersion(): ps.z_2

    fun observeLastUpdated(): qs.h_2

    fun observeSettingsJson(): ps.z_2

    fun saveUserId(userId: String): ls.c_2

    fun isDismissed(): Boolean

    fun observeAvailable(): qs.h_2

    fun invalidateCache(): ls.c_2

    fun observeChatSession(): qs.h_2

    fun isEnabled(): Boolean

    fun saveChatSetting(setting: IqChatSetting): ls.c_2

    fun observeSubscribed(): qs.h_2

    fun flushSettings(): ls.c_2

    fun getAccountId(): String

    fun saveChatSession(state: FetchState): ls.c_2

    fun saveDeviceId(deviceId: String): ls.c_2

    /**
     * Returns ps.b0_2, the same type as observeDisplayName.
     */
    fun observeRetryCount(): ps.b0_2

    fun observeLastFetched(): qs.h_2

    fun saveMaxAge(maxAge: Long): ls.c_2

    fun saveSessionId(sessionId: String): ls.c_2

    fun observeInitialized(): qs.h_2

    fun observeLastSyncTime(): qs.h_2

    /**
     * Returns ls.k_2, the same type as savePushToken.
     */
    fun saveVersion(version: Int): ls.k_2

    /**
     * The only save member whose argument is nullable.
     */
    fun saveVisibility(isCompactMode: Long?): ls.c_2

    fun observeRemote(): ps.z_2

    fun isSoundEnabled(): Boolean

    fun resetCompact(): ls.c_2

    fun saveExpireTime(expireTime: Long): ls.c_2

    fun saveUpdatedAt(updatedAt: Long): ls.c_2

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
