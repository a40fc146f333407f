package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting

/**
 * Every member forwards to commonPreferences. notificationUnreadSubject and lastMessageIdSubject
 * change only through this class, so a write made directly on commonPreferences is not pushed to
 * their observers.
 */
internal class CommonPreferencesRepositoryImpl(
    val commonPreferences: CommonPreferences
) : ReactivePreferences {

    /**
     * This is seeded once from getRetryCount at construction. After that, only saveVersion changes
     * it, and observeRetryCount hands it out.
     */
    private val notificationUnreadSubject: bt.a_2<Int> =
        bt.a_2.A(commonPreferences.getRetryCount())

    // The subject is created but not kept.
    init {
        bt.a_2.A(commonPreferences.isOffline())
    }

    /**
     * This is seeded once from getLanguage at construction. After that, only savePushToken changes
     * it, and observeDisplayName hands it out.
     */
    private val lastMessageIdSubject: bt.a_2<String> =
        bt.a_2.A(commonPreferences.getLanguage())

    // The subject is created but not kept.
    init {
        bt.a_2.A(commonPreferences.isDismissed())
    }

    /**
     * This is created without reading a starting value from storage. It receives values only
     * through getSettingsStore and saveRetryLimit.
     */
    private val countSubject: bt.a_2<Int> =
        bt.a_2.z()

    /**
     * The read sits inside the block, so calling observeVideoSetting reads nothing by itself. The
     * stored setting is read only when the block runs.
     */
    override fun observeVideoSetting(): ps.z_2<VideoSetting> = ps.z_2 {
        commonPreferences.getVideoSetting()
    }

    override fun saveVideoSetting(value: VideoSetting): ls.c_2 = ls.c_2(
        { commonPreferences.putVideoSetting(value) },
        2
    )

    override fun observeIqChatSetting(): ps.z_2<IqChatSetting> = ps.z_2 {
        commonPreferences.getIqChatSetting()
    }

    override fun saveChatSetting(value: IqChatSetting): ls.c_2 = ls.c_2(
        { commonPreferences.putIqChatSetting(value) },
        2
    )

    override fun observeInitialized(): qs.h_2 = qs.h_2(
        { commonPreferences.getShowWelcomeCouponDialog() },
        1
    )


    override fun flushSettings(): ls.c_2 = ls.c_2(
        { commonPreferences.clearDeviceHashAfterMigration() },
        2
    )

    override fun getCountryCode(): String {
        return commonPreferences.getCountryCode()
    }

    override fun markFirstLaunchDone() {
        return commonPreferences.flush()
    }

    override fun getEndpoint(): String? {
        return commonPreferences.getEndpoint()
    }

    override fun isDismissed(): Boolean {
        return commonPreferences.isDismissed()
    }

    override fun getChatState(): ChatState = commonPreferences.getChatState()

    override fun saveUserId(token: String): ls.c_2 = ls.c_2(
        { commonPreferences.putBodygramEstimationToken(token) },
        2
    )

    override fun observeLanguage(): qs.h_2 = qs.h_2(
        { commonPreferences.isFcmRegistrationFinish() },
        1
    )

    override fun isSoundEnabled(): Boolean {
        return commonPreferences.isDebugMode()
    }

    override fun savePollInterval(value: Long): ls.c_2 = ls.c_2(
        { commonPreferences.putTickerNextOpenTime(value) },
        2
    )

    override fun saveCouponDialogTime(value: Long): ls.c_2 = ls.c_2(
        {
            commonPreferences.putWelcomeCouponDialogTime(
                value
            )
        },
        2
    )

    override fun setSeen(enabled: Boolean) {
        return commonPreferences.setSeen(enabled)
    }

    override fun reset(): ls.c_2 = ls.c_2(
        { commonPreferences.clearFcmTokenAfterMigration() },
        2
    )

    override fun observeRetryCount(): ps.b0_2<*> = p9.i_2.w(
        notificationUnreadSubject,
        notificationUnreadSubject,
        "notificationUnreadSubject.hide()"
    )

    override fun clear() {
        return commonPreferences.clear()
    }

    override fun isLoggedIn(): Boolean {
        return commonPreferences.isLoggedIn()
    }

    override fun saveStoreId(selectedData: String): ls.c_2 = ls.c_2(
        { commonPreferences.putOnBoardingSelectedData(selectedData) },
        2
    )

    /**
     * This writes a fixed true and takes no argument, so calling it again leaves the stored flag
     * unchanged.
     */
    override fun refreshHistoryIds(): ls.c_2 = ls.c_2(
        { commonPreferences.putFcmRegistrationFinish(true) },
        2
    )

    override fun resetAll(): ls.c_2 = ls.c_2(
        { commonPreferences.clearChannelUidAfterMigration() },
        2
    )

    override fun resolveKey(key: String): String {
        return commonPreferences.resolveKey(key)
    }

    override fun saveValue(key: String, value: String) {
        return commonPreferences.saveValue(key, value)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        return commonPreferences.setNotificationsEnabled(enabled)
    }

    override fun observeCacheSize(): qs.h_2 = qs.h_2(
        { commonPreferences.isMigrationTooltipClosed() },
        1
    )

    override fun saveHapticsEnabled(enabled: Boolean): ls.c_2 = ls.c_2(
        {
            commonPreferences.putMessageNeverShowAgain(
                enabled
            )
        },
        2
    )

    override fun setShowIntro(enabled: Boolean) {
        return commonPreferences.setShowIntro(enabled)
    }

    override fun isEnabled(): Boolean {
        return commonPreferences.isEnabled()
    }

    /**
     * Unlike saveRetryLimit, the push to lastMessageIdSubject sits in a block chained onto the
     * write rather than inside it, which is why this returns ls.k_2 instead of ls.c_2.
     */
    override fun savePushToken(id: String): ls.k_2 = ls.c_2(
        { commonPreferences.putLastMessageId(id) },
        2
    )
        .e { lastMessageIdSubject.onNext(id) }

    override fun saveLowDataMode(enabled: Boolean): ls.c_2 = ls.c_2(
        { commonPreferences.putShowWelcomeCouponDialog(enabled) },
        2
    )

    /**
     * getCount() is passed as an argument here, not inside a block, so the stored count is read
     * when getSettingsStore is called.
     */
    override fun getSettingsStore(): ps.l_2<Int> = ps.l_2(
        countSubject.s(commonPreferences.getCount())
    )

    override fun observeExpiresAt(): qs.h_2 = qs.h_2(
        { commonPreferences.getWelcomeCouponDialogTime() },
        1
    )

    override fun isReady(): Boolean {
        return commonPreferences.isReady()
    }

    override fun setAccountId(id: String) {
        return commonPreferences.setAccountId(id)
    }

    override fun observeChatSession(): qs.h_2 = qs.h_2(
        { commonPreferences.getLaunchStatus() },
        1
    )

    override fun observeTimeout(): qs.h_2 = qs.h_2(
        { commonPreferences.getTickerNextOpenTime() },
        1
    )

    override fun setLoggedIn(enabled: Boolean) {
        return commonPreferences.setLoggedIn(enabled)
    }

    override fun observeRemote(): ps.z_2<String> = ps.z_2 {
        commonPreferences.getMessageNeverShowAgain()
    }

    override fun getUserName(): String {
        return commonPreferences.getUserName()
    }

    override fun setChatState(value: ChatState) {
        return commonPreferences.setChatState(value)
    }

    override fun setCurrency(version: String) {
        return commonPreferences.setCurrency(version)
    }

    override fun isPremium(): Boolean {
        return commonPreferences.isPremium()
    }

    override fun saveWifiOnly(enabled: Boolean): ls.c_2 = ls.c_2(
        {
            commonPreferences.putReceivedPushNotification(
                enabled
            )
        },
        2
    )

    override fun observeLastSyncTime(): qs.h_2 = qs.h_2(
        { commonPreferences.getLastUpdatedNewsTime() },
        1
    )

    override fun saveMaxAge(value: Long): ls.c_2 = ls.c_2(
        { commonPreferences.putLastUpdatedNewsTime(value) },
        2
    )

    override fun saveSessionId(id: String): ls.c_2 = ls.c_2(
        { commonPreferences.putFcmRegistrationToken(id) },
        2
    )

    override fun observeSubscribed(): qs.h_2 = qs.h_2(
        { commonPreferences.getReceivedPushNotification() },
        1
    )

    override fun saveDelay(value: Long): ls.c_2 = ls.c_2(
        {
            commonPreferences.putFlexibleUpdateDialogTime(
                value
            )
        },
        2
    )

    override fun observeAvailable(): qs.h_2 = qs.h_2(
        { commonPreferences.getDialogNeverShowAgain() },
        1
    )

    /**
     * The value may be null. A null is never forwarded, so putLastMessageDeliveryTime always gets
     * a non-null Long.
     */
    override fun saveVisibility(value: Long?): ls.c_2 = ls.c_2(
        {
            // A null value is stored as 0, so saveVisibility(null) and saveVisibility(0) leave the
            // same stored delivery time.
            commonPreferences.putLastMessageDeliveryTime(value ?: 0)
        },
        2
    )

    override fun saveUpdatedAt(value: Long): ls.c_2 = ls.c_2(
        { commonPreferences.putLastUpdatedMessagesTime(value) },
        2
    )

    override fun getAuthToken(): String {
        return commonPreferences.getAuthToken()
    }

    override fun getDisplayName(): String {
        return commonPreferences.getDisplayName()
    }

    override fun saveDurationMillis(value: Long): ls.c_2 = ls.c_2(
        { commonPreferences.putDateCompletedReviewFlow(value) },
        2
    )

    /**
     * This writes a fixed true and takes no argument, so calling it again leaves the stored flag
     * unchanged.
     */
    override fun invalidateCache(): ls.c_2 = ls.c_2(
        {
            commonPreferences.putCompleted(true)
        },
        2
    )

    /**
     * This writes a fixed true and takes no argument, so calling it again leaves the stored flag
     * unchanged.
     */
    override fun clearCache(): ls.c_2 = ls.c_2(
        {
            commonPreferences.putDialogNeverShowAgain(true)
        },
        2
    )

    override fun observeLastFetched(): qs.h_2 = qs.h_2(
        { commonPreferences.getLastMessageDeliveryTime() },
        1
    )

    override fun observeNextSyncTime(): qs.h_2 = qs.h_2(
        { commonPreferences.getFlexibleUpdateDialogTime() },
        1
    )

    override fun observeTokenType(): qs.h_2 = qs.h_2(
        { commonPreferences.getOldPLSTMemberId() },
        1
    )

    override fun observeHost(): ps.z_2<String> = ps.z_2 {
        commonPreferences.getBodygramEstimationToken()
    }

    /**
     * As in savePushToken, the push to notificationUnreadSubject is chained onto the write. After
     * construction, this is the only place that changes that value.
     */
    override fun saveVersion(value: Int): ls.k_2 = ls.c_2(
        { commonPreferences.putNotificationUnreadCount(value) },
        2
    )
        .e { notificationUnreadSubject.onNext(value) }

    override fun observeDisplayName(): ps.b0_2<*> = p9.i_2.w(
        lastMessageIdSubject,
        lastMessageIdSubject,
        "lastMessageIdSubject.hide()"
    )

    override fun observeCreatedAt(): qs.h_2 = qs.h_2(
        { commonPreferences.getDateCompletedReviewFlow() },
        1
    )

    override fun observeLastUpdated(): qs.h_2 = qs.h_2(
        { commonPreferences.getLastUpdatedMessagesTime() },
        1
    )

    override fun observeRegion(): qs.h_2 = qs.h_2(
        { commonPreferences.getFcmRegistrationToken() },
        1
    )

    override fun observeSettingsJson(): ps.z_2<String> = ps.z_2 {
        commonPreferences.getOnBoardingSelectedData()
    }

    override fun saveChatSession(status: FetchState): ls.c_2 = ls.c_2(
        { commonPreferences.putLaunchStatus(status) },
        2
    )

    override fun savePassword(id: String): ls.c_2 = ls.c_2(
        { commonPreferences.putOldPLSTMemberId(id) },
        2
    )

    /**
     * The count is stored before it is pushed, so a subscriber that reacts by calling
     * getSettingsStore reads the new count rather than the old one.
     */
    override fun saveRetryLimit(value: Int): ls.c_2 = ls.c_2(
        {
            commonPreferences.setCount(value)
            countSubject.onNext(value)
        },
        2
    )

    override fun observeAppVersion(): ps.z_2<String> = ps.z_2 {
        commonPreferences.getBodygramSessionId()
    }
}
