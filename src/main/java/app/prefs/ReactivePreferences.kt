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

    fun markFcmRegistered(): CompletableFromAction

    fun getCountryCode(): String

    fun observeMigrationTooltipClosedTime(): Single<Long>

    fun isReady(): Boolean

    fun isPremium(): Boolean

    fun getChatId(): String

    /**
     * Returns a hidden subject (a live Observable), unlike most observe members, which read storage once per subscription.
     */
    fun observeLastMessageId(): Observable<String>

    fun observeExpiresAt(): Single<Long>

    fun getEndpoint(): String?

    fun clear()

    fun saveNotificationFlag(flag: Boolean): CompletableFromAction

    fun observeFcmToken(): Single<String>

    fun observeVideoSetting(): Observable<VideoSetting>

    /**
     * The only member returning the stored count stream.
     */
    fun getSettingsStore(): Observable<Int>

    fun observeFcmRegistered(): Single<Boolean>

    fun observeCreatedAt(): Single<Long>

    fun clearLegacyChannelUid(): CompletableFromAction

    fun saveShowWelcomeCouponDialog(show: Boolean): CompletableFromAction

    fun saveOnboardingSelectedData(selectedData: String): CompletableFromAction

    fun saveRetryLimit(retryLimit: Int): CompletableFromAction

    fun saveDurationMillis(durationMillis: Long): CompletableFromAction

    fun observeIqChatSetting(): Observable<IqChatSetting>

    /** The stored IQ chat setting, under the name IqChatRepositoryImpl reads it by. */
    fun getPreferences(): Observable<IqChatSetting> = observeIqChatSetting()

    fun saveVideoSetting(setting: VideoSetting): CompletableFromAction

    fun saveWifiOnly(wifiImagesOnly: Boolean): CompletableFromAction

    fun markDialogNeverShowAgain(): CompletableFromAction

    /**
     * Unlike most save members, this also pushes the value to a subject once the write completes.
     */
    fun saveLastMessageId(messageId: String): Completable

    fun savePollInterval(pollInterval: Long): CompletableFromAction

    fun observeBodygramEstimationToken(): Observable<String>

    fun saveDelay(delay: Long): CompletableFromAction

    fun getUserName(): String

    fun observeNextSyncTime(): Single<Long>

    fun observeTimeout(): Single<Long>

    fun observeBodygramSessionId(): Observable<String>

    fun observeLastUpdated(): Single<Long>

    fun observeSettingsJson(): Observable<String>

    fun saveBodygramEstimationToken(token: String): CompletableFromAction

    fun isDismissed(): Boolean

    fun observeAvailable(): Single<Boolean>

    fun markOnboardingKrCompleted(): CompletableFromAction

    fun observeChatSession(): Single<FetchState>

    fun isEnabled(): Boolean

    fun saveChatSetting(setting: IqChatSetting): CompletableFromAction

    fun observeSubscribed(): Single<Boolean>

    fun clearOldDeviceHash(): CompletableFromAction

    fun getAccountId(): String

    fun saveChatSession(state: FetchState): CompletableFromAction

    fun saveOldPlstMemberId(memberId: String): CompletableFromAction

    /**
     * Returns a hidden subject, as observeLastMessageId does.
     */
    fun observeUnreadMessageCount(): Observable<Int>

    fun observeLastFetched(): Single<Long>

    fun saveMaxAge(maxAge: Long): CompletableFromAction

    fun saveFcmToken(token: String): CompletableFromAction

    fun observeInitialized(): Single<Boolean>

    fun observeLastSyncTime(): Single<Long>

    /**
     * Pushes the value to a subject after the write, as saveLastMessageId does.
     */
    fun saveUnreadMessageCount(count: Int): Completable

    /**
     * The only save member whose argument is nullable.
     */
    fun saveLastMessageDeliveryTime(deliveryTime: Long?): CompletableFromAction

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

    // Members that CommonPreferencesRepositoryImpl offers under its own names.

    /** Stores the time the welcome coupon dialog was last shown. */
    fun saveCouponDialogTime(value: Long): CompletableFromAction

    /** Removes the FCM token of the app's older version once it has been carried over. */
    fun reset(): CompletableFromAction

    fun saveValue(key: String, value: String)

    fun setLoggedIn(enabled: Boolean)

    /** The stored HTTP session id. */
    fun getAuthToken(): String

    fun getDisplayName(): String

    /** Stores the old PLST member id, which startup compares with the current member id. */
    fun savePassword(id: String): CompletableFromAction

    // The same stored values under the names that the presenters and use cases read them by.

    /** Whether the consent settings still have to be carried over (and the consent shown). */
    fun shouldTriggerConsent(): Boolean = isPremium()

    fun setPremium(premium: Boolean) = setNotificationsEnabled(premium)

    /** Whether the forced notification (consent) settings were shown already. */
    fun hasShownForceNotificationSettings(): Boolean = isReady()

    /** The overwrite-fix consent version last applied; null while none was stored. */
    fun getLastOverwriteConsentVersion(): String? = getEndpoint()

    fun setLastOverwriteConsentVersion(version: String?) = setCurrency(version ?: "")

    /** The time at which the floating ticker may open again. */
    fun saveTimeout(time: Long): CompletableFromAction = savePollInterval(time)

    /** Whether the welcome coupon is to be shown, and when it was last shown. */
    fun getSnackbarShown(): Single<Boolean> = observeInitialized()

    fun getSnackbarShownTime(): Single<Long> = observeExpiresAt()

    /** The id of the newest push message seen, as a live stream. */
    fun observeLastReadMessageId(): Observable<String> = observeLastMessageId()

    fun saveMessageId(id: String): Completable = saveLastMessageId(id)

    /** The unread message count, pushed to observeUnreadMessageCount once stored. */
    fun saveBadgeCount(count: Int): Completable = saveUnreadMessageCount(count)

    /** The flag set when a new push message arrives and cleared once the messages are read. */
    fun observeNotificationFlag(): Observable<Boolean> = observeRemote()

    /** Whether videos may play: the stored video setting, read now, is not PLAY_OFF. */
    fun isVideoEnabled(): Boolean = observeVideoSetting().blockingFirst(VideoSetting.DEFAULT) != VideoSetting.PLAY_OFF

    /** The stored home gender tab, -1 while none was chosen, then each later choice. */
    fun observePreferredGender(): Observable<Int> = getSettingsStore()

    fun putPreferredGender(gender: Int): CompletableFromAction = saveRetryLimit(gender)

    fun saveFlag(flag: Boolean): CompletableFromAction = saveWifiOnly(flag)

    fun observeOldPlstMemberId(): Single<String> = observeTokenType()

    /** Whether this device's token was sent again after the KR migration. */
    fun isRegistered(): Boolean = isLoggedIn()

    /** [isRegistered], read when subscribed. */
    fun observeRegistered(): Single<Boolean> = Single.fromCallable { isRegistered() }

    /** The KR new-user flag, which startup reads as a withdrawal in progress. */
    fun isDeviceWithdrawalInProgress(): Boolean = isEnabled()

    fun observeAuthToken(): String = getAuthToken()

    /** The stored FCM token, which startup registers again when the KR migration needs it. */
    fun getFcmTokenObservable(): Single<String> = observeFcmToken()
}
