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

    /**
     * The user properties that HomeActivity sets on analytics at start: the stored region and
     * country.
     */
    fun getUserProperties(): Map<String, String?> =
        mapOf("region" to getRegion(), "country_code" to getCountryCode())

    /**
     * The parameters that analytics adds to every event: the stored region.
     */
    fun getDefaultEventParameters(): android.os.Bundle =
        android.os.Bundle().apply { putString("region", getRegion()) }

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

    /**
     * Whether the user has finished onboarding (the first-run setup); deep links open only Home
     * until then.
     */
    fun isOnboardingCompleted(): Boolean

    // The stored values under their own names; AppPreferences keeps each under its key.

    fun getHttpSessionId(): String

    fun getLastUpdatedNewsTime(): Long

    fun getBopTooltipStatus(): BopTooltipStatus

    fun setOldPlstMemberId(id: String)

    fun setFcmToken(id: String)

    fun getDateCompletedReviewFlow(): Long

    fun setShouldMigrateConsentSettings(value: Boolean)

    fun getLaunchStatus(): FetchState

    fun setLastShowedWelcomeCouponDialogTime(time: Long)

    fun getUnreadMessageCount(): Int

    fun getLastUpdatedMessagesTime(): Long

    fun markRegionSearchHistoryMigration(): Boolean

    fun setOldDeviceHash(deviceHash: String)

    fun setShowStoreInventoryPurchaseInformation(value: Boolean)

    fun setOnboardingKrCompleted(value: Boolean)

    fun setFirebaseAnalyticsCollectionEnabled(value: Boolean)

    fun setOnboardingCompleted(value: Boolean)

    fun getFcmToken(): String

    fun isFcmRegistered(): Boolean

    fun getKrOverwriteFixConsentApp(): String?

    val searchHistoryIds: List<String>

    fun isShowStoreFloormapTooltip(): Boolean

    fun setShowStoreFloormapTooltip(value: Boolean)

    fun setFcmTokenBackup(token: String)

    fun getStringOrEmpty(key: String): String

    fun isShowStoreInventoryPurchaseInformation(): Boolean

    fun removeLegacyChannelUid()

    fun hasKrConsentFixed(): Boolean

    fun clearOldDeviceHash()

    fun setChannelUidBackup(channelUid: String)

    fun setOnboardingSelectedData(selectedData: String)

    fun removeLegacyMemberId()

    fun getOldDeviceHash(): String

    fun setKrNewUser(value: Boolean)

    fun isHsaNewReceivedPushNotification(): Boolean

    fun getLegacyMemberId(): String

    fun getLastGcmMessageId(): String

    fun isOnboardingKrCompleted(): Boolean

    fun getFloatingTickerNextOpenTime(): Long

    fun clearPreservingSettings()

    fun setHsaNewReceivedPushNotification(value: Boolean)

    fun setFcmRegistered(value: Boolean)

    fun isShowCameraPermissionDialog(): Boolean

    fun setMessageDeliveryTimeLatest(time: Long)

    fun getSelectedHomeGenderTab(): Int

    fun setLastShowedFlexibleUpdateDialogTime(time: Long)

    fun setMemberIdBackup(memberId: String)

    fun hasRecentKrDeviceToken(): Boolean

    fun migrateLegacyVideoSetting()

    fun markKrConsentFixed()

    fun setIqChatSetting(value: IqChatSetting)

    fun getOnboardingSelectedData(): String

    fun setFlowerCartDialogNeverShowAgain(value: Boolean)

    fun setSelectedHomeGenderTab(tab: Int)

    fun getOldPlstMemberId(): String

    fun setMigrationTooltipClosedTime(time: Long)

    fun getMessageDeliveryTimeLatest(): Long

    fun setLastUpdatedMessagesTime(time: Long)

    fun isFlowerCartDialogNeverShowAgain(): Boolean

    fun setKrOverwriteFixConsentApp(version: String)

    fun setHttpSessionId(id: String)

    fun getLastShowedWelcomeCouponDialogTime(): Long

    fun getMigrationTooltipClosedTime(): Long

    fun setAppsFlyerEnabled(value: Boolean)

    fun markRecentKrDeviceToken()

    fun setDateCompletedReviewFlow(time: Long)

    fun setBodygramEstimationToken(token: String)

    fun getLegacyChannelUid(): String

    fun isShowHomeNotificationDialog(): Boolean

    fun setFloatingTickerNextOpenTime(time: Long)

    fun getBodygramSessionId(): String

    fun setLaunchStatus(status: FetchState)

    fun setShowCameraPermissionDialog(value: Boolean)

    fun isShowWelcomeCouponDialog(): Boolean

    fun setLastUpdatedNewsTime(time: Long)

    fun setString(key: String, value: String)

    fun setShowHomeNotificationDialog(value: Boolean)

    fun getBodygramEstimationToken(): String

    fun setLastGcmMessageId(id: String)

    fun setBopTooltipStatus(value: BopTooltipStatus)

    fun removeLegacyFcmToken()

    fun getLastShowedFlexibleUpdateDialogTime(): Long

    fun setShowWelcomeCouponDialog(value: Boolean)

    fun getLegacyFcmToken(): String

    fun shouldMigrateConsentSettings(): Boolean

    fun isKrNewUser(): Boolean

    fun setUnreadMessageCount(count: Int)

    // The names below are those that CommonPreferencesRepositoryImpl and other callers use for
    // the stored values above; each reads or writes the same key as the member it calls.

    fun putVideoSetting(setting: VideoSetting) = setVideoSetting(setting)

    fun putIqChatSetting(setting: IqChatSetting) = setIqChatSetting(setting)

    fun getShowWelcomeCouponDialog(): Boolean = isShowWelcomeCouponDialog()

    fun putShowWelcomeCouponDialog(show: Boolean) = setShowWelcomeCouponDialog(show)

    fun getWelcomeCouponDialogTime(): Long = getLastShowedWelcomeCouponDialogTime()

    fun putWelcomeCouponDialogTime(time: Long) = setLastShowedWelcomeCouponDialogTime(time)

    fun clearDeviceHashAfterMigration() = clearOldDeviceHash()

    fun clearFcmTokenAfterMigration() = removeLegacyFcmToken()

    fun clearChannelUidAfterMigration() = removeLegacyChannelUid()

    fun putBodygramEstimationToken(token: String) = setBodygramEstimationToken(token)

    fun getFcmRegistrationToken(): String = getFcmToken()

    fun putFcmRegistrationToken(token: String) = setFcmToken(token)

    fun isFcmRegistrationFinish(): Boolean = isFcmRegistered()

    fun putFcmRegistrationFinish(finished: Boolean) = setFcmRegistered(finished)

    fun getTickerNextOpenTime(): Long = getFloatingTickerNextOpenTime()

    fun putTickerNextOpenTime(time: Long) = setFloatingTickerNextOpenTime(time)

    fun getOnBoardingSelectedData(): String = getOnboardingSelectedData()

    fun putOnBoardingSelectedData(selectedData: String) = setOnboardingSelectedData(selectedData)

    fun saveValue(key: String, value: String) = setString(key, value)

    /** The setup is done once the onboarding and its consent are (the start's gate, StartupPresenter.isOnline). */
    fun isSetupCompleted(): Boolean = isUpdating() && isTutorialShown()

    /** The time the migration tooltip was closed, 0 while it never was. */
    fun isMigrationTooltipClosed(): Long = getMigrationTooltipClosedTime()

    fun getEcCardMigrationTipCloseDate(): Long = getMigrationTooltipClosedTime()

    /**
     * Set when a new push message id arrives and cleared once the messages are loaded; shown as
     * the home notification dialog flag.
     */
    fun getMessageNeverShowAgain(): Boolean = isShowHomeNotificationDialog()

    fun putMessageNeverShowAgain(show: Boolean) = setShowHomeNotificationDialog(show)

    fun getDialogNeverShowAgain(): Boolean = isFlowerCartDialogNeverShowAgain()

    fun putDialogNeverShowAgain(neverShowAgain: Boolean) =
        setFlowerCartDialogNeverShowAgain(neverShowAgain)

    fun getReceivedPushNotification(): Boolean = isHsaNewReceivedPushNotification()

    fun putReceivedPushNotification(received: Boolean) = setHsaNewReceivedPushNotification(received)

    fun getLastMessageId(): String = getLastGcmMessageId()

    fun putLastMessageId(id: String) = setLastGcmMessageId(id)

    fun putLastUpdatedNewsTime(time: Long) = setLastUpdatedNewsTime(time)

    fun getFlexibleUpdateDialogTime(): Long = getLastShowedFlexibleUpdateDialogTime()

    fun putFlexibleUpdateDialogTime(time: Long) = setLastShowedFlexibleUpdateDialogTime(time)

    fun getLastMessageDeliveryTime(): Long = getMessageDeliveryTimeLatest()

    fun putLastMessageDeliveryTime(time: Long) = setMessageDeliveryTimeLatest(time)

    fun putLastUpdatedMessagesTime(time: Long) = setLastUpdatedMessagesTime(time)

    fun putDateCompletedReviewFlow(time: Long) = setDateCompletedReviewFlow(time)

    fun getAuthToken(): String = getHttpSessionId()

    fun putCompleted(completed: Boolean) = setOnboardingKrCompleted(completed)

    fun setLoggedIn(loggedIn: Boolean) = setKrNewUser(loggedIn)

    fun getOldPLSTMemberId(): String = getOldPlstMemberId()

    fun putOldPLSTMemberId(id: String) = setOldPlstMemberId(id)

    fun putNotificationUnreadCount(count: Int) = setUnreadMessageCount(count)

    fun putLaunchStatus(status: FetchState) = setLaunchStatus(status)

    fun setCount(count: Int) = setSelectedHomeGenderTab(count)

    /** The FCM token that the pay settings report as registered. */
    fun getXsrfToken(): String = getFcmToken()

    // Synchronous saves under the names that the linkage selector task (MultiTask) uses.

    fun saveChatSetting(setting: IqChatSetting) = setIqChatSetting(setting)

    fun saveVideoSetting(setting: VideoSetting) = setVideoSetting(setting)

    fun saveChatSession(state: FetchState) = setLaunchStatus(state)

    /** The delivery time of the newest message; callers store a missing time as 0. */
    fun saveLastSyncTime(time: Long) = setMessageDeliveryTimeLatest(time)

    /** Marks the FCM token as registered (set when the fetched token matches the stored one). */
    fun setLanguage(registered: Boolean) = setFcmRegistered(registered)

    /** Marks that this device's token was sent again after the KR migration. */
    fun markDeviceTokenResent() = markRecentKrDeviceToken()

    // Account values that App reaches through this store. They live in this store's own file,
    // which the account preferences (another file) do not read.

    /**
     * Clears the access token kept here; with resetConfig also the basket id.
     */
    fun setFlags(resetConfig: Boolean)

    /** The basket id of the app's older version, "" when there is none. */
    fun getLegacyBasketId(): String

    fun setBasketId(basketId: String)

    /** Removes the older version's basket id once it has been carried over. */
    fun clearBasket()

    fun setAccessToken(accessToken: String)

    fun getLatestAccessToken(): String

    /** The account whose FCM token was last sent to the backend. */
    fun setRegisteredAccountId(accountId: String)

    /** Marks an object that listens to these settings (app.catalogue.callbacks.CallbackRouter). */
    interface Listener
}
