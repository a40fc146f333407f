package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting

/**
 * Synchronous read and write surface over stored settings; implementers must supply every member.
 */
interface MutablePreferences {
    fun getChatState(): ChatState

    /**
     * SettingsGetterTask selectors 0 to 19 read the getters from here in this declaration order,
     * and any other selector reads getLastFetched.
     */
    fun getSettingsJson(): String

    fun getTimeout(): Long

    fun getCreatedAt(): Long

    fun getVideoSetting(): VideoSetting

    fun isAvailable(): Boolean

    fun getCacheSize(): Long

    fun getHost(): String

    fun getAppVersion(): String

    fun getIqChatSetting(): IqChatSetting

    fun isRemote(): Boolean

    /**
     * The chat session is kept as a FetchState, separate from the ChatState returned by
     * getChatState.
     */
    fun getChatSession(): FetchState

    fun getLastSyncTime(): Long

    fun isInitialized(): Boolean

    fun getRegion(): String

    fun getLastUpdated(): Long

    fun getTokenType(): String

    fun getExpiresAt(): Long

    fun isFirstLaunch(): Boolean

    fun isSubscribed(): Boolean

    fun getNextSyncTime(): Long

    fun getLastFetched(): Long

    fun getRetryCount(): Int

    fun getDisplayName(): String

    fun setChatState(state: ChatState)

    fun setLocale(locale: String)

    fun setCurrency(currency: String)

    fun putValue(key: String, value: String)

    fun getCountryCode(): String

    fun setUpdatedAt(updatedAt: Long)

    fun setStoreId(storeId: String)

    fun setShowBadge(showBadge: Boolean)

    fun setPollInterval(interval: Long)

    /**
     * Reached through IntSetterTask selector 0, which skips this call while getCount is negative.
     */
    fun setRetryLimit(retryLimit: Int)

    /**
     * BooleanSetterTask selector 0 calls this and then setVisible with the same flag.
     */
    fun setCompact(compact: Boolean)

    fun flush()

    fun setMuted(muted: Boolean)

    fun setChatSetting(chatSetting: IqChatSetting)

    fun setHapticsEnabled(enabled: Boolean)

    fun setAutoPlay(autoPlay: Boolean)

    fun setSeen(seen: Boolean)

    fun setShowIntro(show: Boolean)

    fun clearSession()

    fun setAccountId(accountId: String)

    /**
     * IntSetterTask writes the retry limit only when this returns zero or more.
     */
    fun getCount(): Int

    fun setChatSession(state: FetchState)

    fun setAnalyticsEnabled(enabled: Boolean)

    fun resolveKey(key: String): String

    fun setSessionId(sessionId: String)

    fun isEnabled(): Boolean

    fun isOffline(): Boolean

    fun setDarkMode(darkMode: Boolean)

    fun setLowDataMode(lowDataMode: Boolean)

    fun getChatId(): String

    fun setPushToken(pushToken: String)

    fun setVisible(visible: Boolean)

    fun isTutorialShown(): Boolean

    fun setDeviceId(deviceId: String)

    fun setPath(path: String)

    fun setDurationMillis(durationMillis: Long)

    fun isUpdating(): Boolean

    fun isLoggedIn(): Boolean

    fun clearAll()

    fun setDelay(delay: Long)

    fun clearHistory()

    fun reset()

    fun clear()

    fun setVideoSetting(videoSetting: VideoSetting)

    fun invalidateCache()

    fun isDismissed(): Boolean

    fun getHistoryIds(): List<String>

    /**
     * The only getter here whose result may be null, so callers must handle its absence.
     */
    fun getEndpoint(): String?

    fun setNotificationsEnabled(enabled: Boolean)

    fun setLastOpened(lastOpened: Long)

    fun setCountry(country: String)

    fun setWifiOnly(wifiOnly: Boolean)

    fun getDuration(): String

    fun setMaxAge(maxAge: Long)

    fun setVersion(version: Int)

    fun getAccountId(): String

    fun isDebugMode(): Boolean

    fun setLanguage(language: String)

    fun getUserName(): String

    fun refresh()

    fun setTimestamp(timestamp: Long)

    fun isSoundEnabled(): Boolean

    fun setUserId(userId: String)

    fun isPremium(): Boolean

    fun setExpireTime(expireTime: Long)

    fun isReady(): Boolean
}
