/*
 * Adapts a CommonPreferences store to ReactivePreferences. Most reads are wrapped in
 * SingleFromCallable or ObservableFromCallable and most writes in CompletableFromAction, so the
 * store is touched only when a subscriber subscribes, once per subscription. Plain getters and
 * setters call the store at once, on the caller's thread. The unread count, the last message id
 * and a count are also mirrored in BehaviorSubjects. Their save methods write to the store and
 * then push the new value, so observers see later saves without reading the store again. A store
 * write that skips those save methods, including clear or reset, leaves the subjects holding their
 * old values.
 */
package app.prefs

import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CommonPreferencesRepositoryImpl(
    val commonPreferences: CommonPreferences
) : ReactivePreferences {

    /**
     * This is seeded once from getRetryCount at construction. After that, only
     * saveUnreadMessageCount changes it, and observeUnreadMessageCount hands it out.
     */
    val notificationUnreadSubject: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(commonPreferences.getRetryCount())

    // The subject is created but not kept.
    init {
        BehaviorSubject.createDefault(commonPreferences.isOffline())
    }

    /**
     * This is seeded once from getLastMessageId at construction. After that, only saveLastMessageId
     * changes it, and observeLastMessageId hands it out.
     */
    val lastMessageIdSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(commonPreferences.getLastMessageId())

    // The subject is created but not kept.
    init {
        BehaviorSubject.createDefault(commonPreferences.isDismissed())
    }

    /**
     * Starts empty, since create is used rather than createDefault. getSettingsStore supplies the
     * first value from the store, and saveRetryLimit pushes each later one.
     */
    val countSubject: BehaviorSubject<Int> =
        BehaviorSubject.create()

    /**
     * Each subscription runs the callable once, emits one item and completes. The store is read at
     * subscribe time, not when this method is called, so a subscriber sees the stored value but
     * never a later change.
     */
    override fun observeVideoSetting(): ObservableFromCallable<VideoSetting> = ObservableFromCallable {
        commonPreferences.getVideoSetting()
    }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes again.
     * If putVideoSetting throws, the subscriber gets onError instead of onComplete.
     */
    override fun saveVideoSetting(value: VideoSetting): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putVideoSetting(value) }
    )

    override fun observeIqChatSetting(): ObservableFromCallable<IqChatSetting> = ObservableFromCallable {
        commonPreferences.getIqChatSetting()
    }

    override fun saveChatSetting(value: IqChatSetting): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putIqChatSetting(value) }
    )

    /**
     * Reads the flag that saveShowWelcomeCouponDialog writes. It is read lazily, once per
     * subscription.
     */
    override fun observeInitialized(): SingleFromCallable<Boolean> = SingleFromCallable(
        { commonPreferences.getShowWelcomeCouponDialog() }
    )


    override fun clearOldDeviceHash(): CompletableFromAction = CompletableFromAction(
        { commonPreferences.clearDeviceHashAfterMigration() }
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

    /**
     * Writes the token that observeBodygramEstimationToken reads back.
     */
    override fun saveBodygramEstimationToken(token: String): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putBodygramEstimationToken(token) }
    )

    /**
     * Reads the flag that markFcmRegistered sets to true.
     */
    override fun observeFcmRegistered(): SingleFromCallable<Boolean> = SingleFromCallable(
        { commonPreferences.isFcmRegistrationFinish() }
    )

    override fun isSoundEnabled(): Boolean {
        return commonPreferences.isDebugMode()
    }

    /**
     * Stores the value under the ticker next-open time, which observeTimeout reads back.
     */
    override fun savePollInterval(value: Long): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putTickerNextOpenTime(value) }
    )

    /**
     * Stores the value as the welcome coupon dialog time, which observeExpiresAt reads back.
     */
    override fun saveCouponDialogTime(value: Long): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putWelcomeCouponDialogTime(
                value
            )
        }
    )

    override fun setSeen(enabled: Boolean) {
        return commonPreferences.setSeen(enabled)
    }

    /**
     * Clears the FCM token through the store's migration call. It is deferred until subscription,
     * unlike the synchronous clear.
     */
    override fun reset(): CompletableFromAction = CompletableFromAction(
        { commonPreferences.clearFcmTokenAfterMigration() }
    )

    /**
     * A subscriber first gets the subject's current value, then each value pushed by
     * saveUnreadMessageCount. For example, if it was seeded with 3 and then
     * saveUnreadMessageCount(5) completes, an earlier subscriber sees 3 then 5, while a later one
     * sees 5 only. Observers can't push into the subject.
     */
    override fun observeUnreadMessageCount(): ObservableHide<Int> = hideSubject(
        notificationUnreadSubject,
        notificationUnreadSubject,
        "notificationUnreadSubject.hide()"
    )

    /**
     * Runs at once on the store. None of the three subjects is updated, so their observers keep
     * seeing the old values until the next matching save.
     */
    override fun clear() {
        return commonPreferences.clear()
    }

    override fun isLoggedIn(): Boolean {
        return commonPreferences.isLoggedIn()
    }

    /**
     * Stores the string that observeSettingsJson reads back.
     */
    override fun saveOnboardingSelectedData(selectedData: String): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putOnBoardingSelectedData(selectedData) }
    )

    /**
     * Always writes true. Nothing in this class sets the flag back to false.
     */
    override fun markFcmRegistered(): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putFcmRegistrationFinish(true) }
    )

    override fun clearLegacyChannelUid(): CompletableFromAction = CompletableFromAction(
        { commonPreferences.clearChannelUidAfterMigration() }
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

    override fun observeMigrationTooltipClosedTime(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.isMigrationTooltipClosed() }
    )

    /**
     * Writes the never-show-again message flag that observeRemote reads back.
     */
    override fun saveNotificationFlag(enabled: Boolean): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putMessageNeverShowAgain(
                enabled
            )
        }
    )

    override fun setShowIntro(enabled: Boolean) {
        return commonPreferences.setShowIntro(enabled)
    }

    override fun isEnabled(): Boolean {
        return commonPreferences.isEnabled()
    }

    /**
     * Unlike saveRetryLimit, the push to lastMessageIdSubject sits in a block chained onto the
     * write rather than inside it, which is why this returns a Completable (a CompletablePeek) instead of CompletableFromAction.
     */
    override fun saveLastMessageId(id: String): Completable = CompletableFromAction(
        { commonPreferences.putLastMessageId(id) }
    )
        .doOnComplete { lastMessageIdSubject.onNext(id) }

    /**
     * Writes the flag that observeInitialized reads back.
     */
    override fun saveShowWelcomeCouponDialog(enabled: Boolean): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putShowWelcomeCouponDialog(enabled) }
    )

    /**
     * The argument to startWithItem is evaluated when this method is called, not at subscribe
     * time. A late subscriber still gets that captured count first, then the subject's latest
     * value if any, then later pushes. For example, if getCount() returns 2 here and
     * saveRetryLimit(4) completes before subscription, the subscriber sees 2 and then 4.
     */
    override fun getSettingsStore(): ObservableHide<Int> = ObservableHide(
        countSubject.startWithItem(commonPreferences.getCount())
    )

    /**
     * Reads the welcome coupon dialog time written by saveCouponDialogTime.
     */
    override fun observeExpiresAt(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getWelcomeCouponDialogTime() }
    )

    override fun isReady(): Boolean {
        return commonPreferences.isReady()
    }

    override fun setAccountId(id: String) {
        return commonPreferences.setAccountId(id)
    }

    /**
     * Reads the launch status that saveChatSession writes.
     */
    override fun observeChatSession(): SingleFromCallable<FetchState> = SingleFromCallable(
        { commonPreferences.getLaunchStatus() }
    )

    /**
     * Reads the ticker next-open time written by savePollInterval.
     */
    override fun observeTimeout(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getTickerNextOpenTime() }
    )

    override fun setLoggedIn(enabled: Boolean) {
        return commonPreferences.setLoggedIn(enabled)
    }

    /**
     * Reads the same never-show-again message flag that saveNotificationFlag writes. It emits once
     * per subscription and doesn't track later writes.
     */
    override fun observeRemote(): ObservableFromCallable<Boolean> = ObservableFromCallable {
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

    /**
     * Stores the flag as the received-push-notification value, which observeSubscribed reads back.
     */
    override fun saveWifiOnly(enabled: Boolean): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putReceivedPushNotification(
                enabled
            )
        }
    )

    /**
     * Reads the last news update time written by saveMaxAge.
     */
    override fun observeLastSyncTime(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getLastUpdatedNewsTime() }
    )

    override fun saveMaxAge(value: Long): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putLastUpdatedNewsTime(value) }
    )

    /**
     * Stores the token that observeFcmToken reads back. reset clears the token on the store side.
     */
    override fun saveFcmToken(id: String): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putFcmRegistrationToken(id) }
    )

    override fun observeSubscribed(): SingleFromCallable<Boolean> = SingleFromCallable(
        { commonPreferences.getReceivedPushNotification() }
    )

    /**
     * Stores the value as the flexible update dialog time, which observeNextSyncTime reads back.
     */
    override fun saveDelay(value: Long): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putFlexibleUpdateDialogTime(
                value
            )
        }
    )

    /**
     * Reads the flag that markDialogNeverShowAgain sets to true.
     */
    override fun observeAvailable(): SingleFromCallable<Boolean> = SingleFromCallable(
        { commonPreferences.getDialogNeverShowAgain() }
    )

    override fun saveLastMessageDeliveryTime(value: Long?): CompletableFromAction = CompletableFromAction(
        {
            // A null value is stored as 0, so saveLastMessageDeliveryTime(null) and
            // saveLastMessageDeliveryTime(0) leave the same stored delivery time.
            commonPreferences.putLastMessageDeliveryTime(value ?: 0)
        }
    )

    /**
     * Stores the last messages update time, which observeLastUpdated reads back.
     */
    override fun saveUpdatedAt(value: Long): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putLastUpdatedMessagesTime(value) }
    )

    override fun getAuthToken(): String {
        return commonPreferences.getAuthToken()
    }

    override fun getDisplayName(): String {
        return commonPreferences.getDisplayName()
    }

    /**
     * Stores the value as the date the review flow completed, which observeCreatedAt reads back.
     */
    override fun saveDurationMillis(value: Long): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putDateCompletedReviewFlow(value) }
    )

    override fun markOnboardingKrCompleted(): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putCompleted(true)
        }
    )

    override fun markDialogNeverShowAgain(): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.putDialogNeverShowAgain(true)
        }
    )

    /**
     * Reads the delivery time written by saveLastMessageDeliveryTime. After a save with null it
     * reads 0.
     */
    override fun observeLastFetched(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getLastMessageDeliveryTime() }
    )

    /**
     * Reads the flexible update dialog time written by saveDelay.
     */
    override fun observeNextSyncTime(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getFlexibleUpdateDialogTime() }
    )

    /**
     * Reads the old member id that savePassword stores.
     */
    override fun observeTokenType(): SingleFromCallable<String> = SingleFromCallable(
        { commonPreferences.getOldPLSTMemberId() }
    )

    override fun observeBodygramEstimationToken(): ObservableFromCallable<String> = ObservableFromCallable {
        commonPreferences.getBodygramEstimationToken()
    }

    /**
     * As in saveLastMessageId, the push to notificationUnreadSubject is chained onto the write.
     * After construction, this is the only place that changes that value.
     */
    override fun saveUnreadMessageCount(value: Int): Completable = CompletableFromAction(
        { commonPreferences.putNotificationUnreadCount(value) }
    )
        .doOnComplete { notificationUnreadSubject.onNext(value) }

    /**
     * Works like observeUnreadMessageCount. The first item is the id read at construction, or the
     * id from the latest completed saveLastMessageId, and later saves follow.
     */
    override fun observeLastMessageId(): ObservableHide<String> = hideSubject(
        lastMessageIdSubject,
        lastMessageIdSubject,
        "lastMessageIdSubject.hide()"
    )

    /**
     * Reads the review flow completion date written by saveDurationMillis.
     */
    override fun observeCreatedAt(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getDateCompletedReviewFlow() }
    )

    /**
     * Reads the value written by saveUpdatedAt.
     */
    override fun observeLastUpdated(): SingleFromCallable<Long> = SingleFromCallable(
        { commonPreferences.getLastUpdatedMessagesTime() }
    )

    override fun observeFcmToken(): SingleFromCallable<String> = SingleFromCallable(
        { commonPreferences.getFcmRegistrationToken() }
    )

    /**
     * Reads the string stored by saveOnboardingSelectedData.
     */
    override fun observeSettingsJson(): ObservableFromCallable<String> = ObservableFromCallable {
        commonPreferences.getOnBoardingSelectedData()
    }

    override fun saveChatSession(status: FetchState): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putLaunchStatus(status) }
    )

    /**
     * Stores the id through putOldPLSTMemberId, the value observeTokenType reads back.
     */
    override fun savePassword(id: String): CompletableFromAction = CompletableFromAction(
        { commonPreferences.putOldPLSTMemberId(id) }
    )

    /**
     * The store write and the subject push run in one action on each subscription, so subscribing
     * twice writes and pushes twice. Observers from getSettingsStore see both pushes.
     */
    override fun saveRetryLimit(value: Int): CompletableFromAction = CompletableFromAction(
        {
            commonPreferences.setCount(value)
            // Runs only after setCount returns. If setCount throws, nothing is pushed and the
            // subscriber gets the error, so the subject never moves ahead of the store.
            countSubject.onNext(value)
        }
    )

    override fun observeBodygramSessionId(): ObservableFromCallable<String> = ObservableFromCallable {
        commonPreferences.getBodygramSessionId()
    }

    /** The store itself, under the name the selector tasks read it by. */
    val preferences: CommonPreferences
        get() = commonPreferences

    override fun getChatId(): String = commonPreferences.getChatId()

    override fun getAccountId(): String = commonPreferences.getAccountId()

    /**
     * Stores the member id through setDeviceId. It is a different store entry from the one
     * savePassword writes.
     */
    override fun saveOldPlstMemberId(memberId: String): CompletableFromAction = CompletableFromAction(
        { commonPreferences.setDeviceId(memberId) }
    )

    /**
     * Defers the store's reset until subscription, unlike the synchronous clear. The subjects
     * aren't touched here, so their observers keep the values they last received.
     */
    override fun resetCompact(): CompletableFromAction = CompletableFromAction(
        { commonPreferences.reset() }
    )

    /**
     * The expire time is written only when the returned Completable is subscribed.
     */
    override fun saveExpireTime(expireTime: Long): CompletableFromAction = CompletableFromAction(
        { commonPreferences.setExpireTime(expireTime) }
    )

    override fun setAutoPlay(autoPlayVideos: Boolean) {
        commonPreferences.setAutoPlay(autoPlayVideos)
    }

    /**
     * Writes at once through the store's putValue. This is a different store call from saveValue,
     * which uses saveValue.
     */
    override fun putValue(key: String, value: String) {
        commonPreferences.putValue(key, value)
    }

    /**
     * The subject as a plain Observable, so that observers cannot push values into it. The
     * expression only names the call, as the null check of the generated code did.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun <T : Any> hideSubject(
        subject: BehaviorSubject<T>,
        source: BehaviorSubject<T>,
        expression: String
    ): ObservableHide<T> = ObservableHide<T>(source)
}
