/*
 * Keeps the app's settings and account values in two SharedPreferences files: defaultPreferences
 * holds the current keys, and legacySharedPreferences holds older keys that are read, moved and
 * then removed. Getters read with a fallback default and return "" for missing strings. Enum-like
 * settings are stored as an int, either an ordinal or an id, and mapped back on read. Writes go
 * through HashUtils helpers, editor apply() or editor commit(), depending on the key.
 * searchHistoryIds and migrateLegacyVideoSetting move legacy data once, and
 * clearPreservingSettings wipes the default file but writes back a fixed set of values. The later
 * MutablePreferences overrides only forward to these methods under other names.
 */
package app.prefs

import android.content.SharedPreferences
import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import util.HashUtils

/**
 * Both stores are supplied by the caller, and defaultPreferences is also handed to
 * PreferenceStore, so the two classes share one file. Every getter here reads the file on each
 * call and caches nothing, so a value written elsewhere through the same SharedPreferences shows
 * up on the next read.
 */
class AppPreferences(
    val defaultPreferences: SharedPreferences,
    val legacySharedPreferences: SharedPreferences,
) : PreferenceStore(defaultPreferences), MutablePreferences {

    /**
     * The elvis turns a null from the platform-typed getString into "", so callers never see null.
     * An absent key and a stored empty string look the same here.
     */
    override fun getHttpSessionId(): String =
        defaultPreferences.getString("pref_key_http_session_id", "") ?: ""

    override fun getLastUpdatedNewsTime(): Long =
        defaultPreferences.getLong("pref_key_last_updated_news_time", 0)

    /**
     * A stored ordinal that matches no constant falls back to UNUSED instead of throwing. For
     * example, a stored 9 with only three constants returns UNUSED. Because setBopTooltipStatus
     * writes the ordinal, reordering or inserting enum constants changes what existing stored
     * values mean.
     */
    override fun getBopTooltipStatus(): BopTooltipStatus {
        val defaultOrdinal = BopTooltipStatus.UNUSED.ordinal
        val currentOrdinal = defaultPreferences.getInt("bop_tooltip", defaultOrdinal)
        return BopTooltipStatus.values().firstOrNull { it.ordinal == currentOrdinal }
            ?: BopTooltipStatus.UNUSED
    }

    override fun setOldPlstMemberId(id: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_OLD_PLST_MEMBER_ID, id)
    }

    override fun setFcmToken(id: String) {
        HashUtils.putStringSync(defaultPreferences, UQAPP_FCM_TOKEN, id)
    }

    override fun getDateCompletedReviewFlow(): Long =
        defaultPreferences.getLong("pref_key_date_completed_review_flow", 0)

    /**
     * The value is an id written by setVideoSetting, not an ordinal, and an absent key yields
     * VideoSetting.DEFAULT.id before fromId maps it. migrateLegacyVideoSetting and
     * clearPreservingSettings write the same key with the same id scheme.
     */
    override fun getVideoSetting(): VideoSetting {
        val defaultId = VideoSetting.DEFAULT.id
        val currentId = defaultPreferences.getInt("video_auto_play_setting", defaultId)
        return VideoSetting.fromId(currentId)
    }

    override fun setShouldMigrateConsentSettings(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_SHOULD_MIGRATE_CONSENT_SETTINGS, value)
    }

    /**
     * setLaunchStatus stores the ordinal, and this reads it back by indexing values() directly.
     * The stored int must therefore be a valid ordinal of FetchState, and the enum's constant
     * order must stay stable.
     */
    override fun getLaunchStatus(): FetchState {
        val defaultId: Int = FetchState.DEFAULT.ordinal
        val currentId: Int = defaultPreferences.getInt("launch_status", defaultId)
        return FetchState.values()[currentId]
    }

    override fun setLastShowedWelcomeCouponDialogTime(time: Long) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after this call already sees the new time.
        defaultPreferences.edit().putLong("pref_key_last_showed_welcome_coupon_dialog_time", time)
            .apply()
    }

    override fun getUnreadMessageCount(): Int = defaultPreferences.getInt("unread_message_count", 0)

    override fun getLastUpdatedMessagesTime(): Long =
        defaultPreferences.getLong("pref_key_last_updated_messages_time", 0)

    // Returns the previous flag and marks the migration as done.
    override fun markRegionSearchHistoryMigration(): Boolean {
        // The flag is read before it is written, so the method returns true only if an earlier
        // call already marked it. For example, the first call on a fresh install returns false and
        // stores true, and every later call returns true. clearPreservingSettings keeps this key
        // so the answer survives a reset.
        val migrated =
            defaultPreferences.getBoolean("pref_key_region_search_history_migration", false)
        HashUtils.putBooleanSync(
            defaultPreferences,
            "pref_key_region_search_history_migration",
            true
        )
        return migrated
    }

    override fun setOldDeviceHash(deviceHash: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_OLD_DEVICE_HASH, deviceHash)
    }

    override fun setShowStoreInventoryPurchaseInformation(value: Boolean) {
        HashUtils.putBooleanSync(
            defaultPreferences,
            PREF_KEY_SHOW_STORE_INVENTORY_PURCHASE_INFORMATION,
            value
        )
    }

    override fun setOnboardingKrCompleted(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_IS_ONBOARDING_KR_COMPLETED, value)
    }

    override fun setFirebaseAnalyticsCollectionEnabled(value: Boolean) {
        HashUtils.putBooleanSync(
            defaultPreferences,
            PREF_KEY_IS_FIREBASE_ANALYTICS_COLLECTION_ENABLED,
            value
        )
    }

    /**
     * Onboarding and the welcome coupon flag always move together here. Passing true also turns on
     * isShowWelcomeCouponDialog, and false turns it off.
     */
    override fun setOnboardingCompleted(value: Boolean) {
        defaultPreferences.edit().putBoolean("is_onboarding_completed", value).apply()
        setShowWelcomeCouponDialog(value)
    }

    override fun getFcmToken(): String =
        defaultPreferences.getString(UQAPP_FCM_TOKEN, "") ?: ""

    override fun isFcmRegistered(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_UQAPP_FCM_REGISTRATION, false)

    override fun getKrOverwriteFixConsentApp(): String? =
        defaultPreferences.getString(PREF_KEY_KR_OVERWRITE_FIX_CONSENT_APP, null)

    /**
     * This is a one-shot read of the legacy JSON. Once parsed, the legacy key is removed, so a
     * second access returns an empty list. The returned ids are the keys of the stored map, in the
     * order that map iterates them. For example, {"mapDataSet":{"a":"1","b":"2"}} yields
     * ["a","b"].
     */
    override val searchHistoryIds: List<String>
        get() {
            val prefName = "key_search_history_v3"
            val json = legacySharedPreferences.getString(prefName, null)

            return if (json.isNullOrEmpty()) {
                // A missing or empty value returns an empty list and leaves the legacy store
                // untouched.
                mutableListOf<String>()
            } else {
                var searchHistoryDto: SearchHistoryDto? = null

                try {
                    // The anonymous TypeToken subclass gives Gson the full type of the object to
                    // build from the JSON.
                    val type: Type = object : TypeToken<SearchHistoryDto>() {
                    }.type
                    searchHistoryDto = GsonBuilder().create().fromJson<SearchHistoryDto>(json, type)
                } catch (e: Exception) {
                    // A parse failure is printed and swallowed, which leaves searchHistoryDto null
                    // so the result below becomes an empty list.
                    e.printStackTrace()
                }

                // The removal sits after the try block, so malformed JSON is also deleted and is
                // never retried.
                legacySharedPreferences.edit().remove(prefName).apply()
                // A null DTO or a JSON object without mapDataSet both end here as an empty list.
                searchHistoryDto?.mapDataSet?.keys?.toList() ?: emptyList()
            }
        }

    /**
     * The default is true, so the tooltip counts as "show" until
     * setShowStoreFloormapTooltip(false) is stored.
     */
    override fun isShowStoreFloormapTooltip(): Boolean =
        defaultPreferences.getBoolean("pref_key_show_store_floormap_tooltip", true)

    override fun setShowStoreFloormapTooltip(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, "pref_key_show_store_floormap_tooltip", value)
    }

    override fun setFcmTokenBackup(token: String) {
        HashUtils.putStringSync(defaultPreferences, "pref_key_gu_v6_fcm_token_backup", token)
    }

    /**
     * This is a generic read for any key in the default file and the counterpart of setString. A
     * missing key gives "".
     */
    override fun getStringOrEmpty(key: String): String =
        defaultPreferences.getString(key, "") ?: ""

    override fun isShowStoreInventoryPurchaseInformation(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_SHOW_STORE_INVENTORY_PURCHASE_INFORMATION, false)

    override fun removeLegacyChannelUid() {
        legacySharedPreferences.edit().remove(KEY_CHANNEL_UID).apply()
    }

    override fun hasKrConsentFixed(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_KR_CONSENT_FIXED, false)

    /**
     * Clearing stores "" instead of removing the key. getOldDeviceHash returns "" in both cases,
     * so callers cannot tell the two apart.
     */
    override fun clearOldDeviceHash() {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_OLD_DEVICE_HASH, "")
    }

    override fun setChannelUidBackup(channelUid: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_GU_V_6_CHANNEL_UID_BACKUP, channelUid)
    }

    override fun setOnboardingSelectedData(selectedData: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_ONBOARDING_SELECTED_DATA, selectedData)
    }

    override fun removeLegacyMemberId() {
        legacySharedPreferences.edit().remove(KEY_MEMBER_ID).apply()
    }

    override fun getOldDeviceHash(): String =
        defaultPreferences.getString(PREF_KEY_OLD_DEVICE_HASH, "") ?: ""

    override fun setKrNewUser(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_IS_KR_NEW_USER, value)
    }

    override fun isHsaNewReceivedPushNotification(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_HSA_NEW_RECEIVED_PUSH_NOTIFICATION, false)

    override fun getLegacyMemberId(): String =
        legacySharedPreferences.getString(KEY_MEMBER_ID, "") ?: ""

    override fun getLastGcmMessageId(): String =
        defaultPreferences.getString(PREF_KEY_GCM_LAST_MESSAGE_ID, "") ?: ""

    override fun isOnboardingKrCompleted(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_IS_ONBOARDING_KR_COMPLETED, false)

    override fun getFloatingTickerNextOpenTime(): Long =
        defaultPreferences.getLong("pref_key_floating_ticker_next_open_time", 0)

    // Clears all preferences but keeps the settings listed here and the migration flags.
    override fun clearPreservingSettings() {
        // Every preserved value is read through its getter before editor.clear(). An absent key
        // therefore comes back as the getter's default and is written explicitly below. For
        // example, a missing video setting is stored afterwards as VideoSetting.DEFAULT.id, and a
        // missing floormap tooltip flag is stored as true.
        val launchStatus = getLaunchStatus()
        // This key has no getter in this class, so it is read directly, and it is rewritten as ""
        // when it was absent.
        val preferredGender = defaultPreferences.getString("preferred_gender_key", "") ?: ""
        val onboardingCompleted = isOnboardingCompleted()
        val showStoreInventoryPurchaseInformation = isShowStoreInventoryPurchaseInformation()
        val videoSetting = getVideoSetting()
        val showStoreFloormapTooltip = isShowStoreFloormapTooltip()
        val flowerCartDialogNeverShowAgain = isFlowerCartDialogNeverShowAgain()
        val migrationTooltipClosedTime = getMigrationTooltipClosedTime()
        val showWelcomeCouponDialog = isShowWelcomeCouponDialog()
        val lastShowedWelcomeCouponDialogTime = getLastShowedWelcomeCouponDialogTime()
        val fcmToken = getFcmToken()
        // The keys listed here are copied raw from the stored map, so a key that was never set
        // stays absent after the reset. This differs from the getter-based values above. To
        // preserve another key without forcing a default, add its name to this list.
        val keysToKeep = listOf("pref_key_region_search_history_migration")
        val keptValues = LinkedHashMap<String, Any?>()
        // getAll() returns a snapshot map of every stored entry, so the later clear() on the
        // editor does not alter the values collected here.
        for ((key, value) in defaultPreferences.all) {
            if (keysToKeep.contains(key)) {
                keptValues[key] = value
            }
        }
        val editor = defaultPreferences.edit()
        // SharedPreferences applies an editor's clear() before its puts, whatever order they were
        // called in. The puts below therefore survive even though they share this editor with
        // clear().
        editor.clear()
        editor.putInt("launch_status", launchStatus.ordinal)
        editor.putString("preferred_gender_key", preferredGender)
        editor.putBoolean("is_onboarding_completed", onboardingCompleted)
        editor.putBoolean(
            PREF_KEY_SHOW_STORE_INVENTORY_PURCHASE_INFORMATION,
            showStoreInventoryPurchaseInformation
        )
        // The video setting goes back as its id, matching how getVideoSetting reads it.
        editor.putInt("video_auto_play_setting", videoSetting.id)
        editor.putBoolean("pref_key_show_store_floormap_tooltip", showStoreFloormapTooltip)
        editor.putBoolean(
            PREF_KEY_FLOWER_CART_DIALOG_MESSAGE_REGARDING_SUMMER_NEVER_SHOW_AGAIN,
            flowerCartDialogNeverShowAgain
        )
        editor.putLong("pref_key_migration_tooltip_closed", migrationTooltipClosedTime)
        editor.putBoolean(PREF_KEY_IS_SHOW_WELCOME_COUPON_DIALOG, showWelcomeCouponDialog)
        editor.putLong(
            "pref_key_last_showed_welcome_coupon_dialog_time",
            lastShowedWelcomeCouponDialogTime
        )
        editor.putString(UQAPP_FCM_TOKEN, fcmToken)
        // Only String, Int, Boolean and Long are written back. A kept key holding a Float or a
        // string set would not be restored. The region migration flag is a Boolean, so it falls
        // under the Boolean branch.
        for ((key, value) in keptValues) {
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
            }
        }
        // commit() writes synchronously, so the cleared and restored file is on disk before this
        // method returns. Callers can read the reset state straight away.
        editor.commit()
    }

    override fun setHsaNewReceivedPushNotification(value: Boolean) {
        HashUtils.putBooleanSync(
            defaultPreferences,
            PREF_KEY_HSA_NEW_RECEIVED_PUSH_NOTIFICATION,
            value
        )
    }

    override fun setFcmRegistered(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_UQAPP_FCM_REGISTRATION, value)
    }

    override fun isShowCameraPermissionDialog(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_SHOW_CAMERA_PERMISSION_DIALOG, false)

    override fun setMessageDeliveryTimeLatest(time: Long) {
        defaultPreferences.edit().putLong("pref_key_message_delivery_time_latest", time).apply()
    }

    /**
     * Returns -1 when no tab has been stored, and setSelectedHomeGenderTab is the only writer in
     * this class.
     */
    override fun getSelectedHomeGenderTab(): Int =
        defaultPreferences.getInt("selected_home_gender_tab", -1)

    override fun setLastShowedFlexibleUpdateDialogTime(time: Long) {
        defaultPreferences.edit()
            .putLong("pref_key_last_showed_flexible_update_dialog_time", time).apply()
    }

    override fun setMemberIdBackup(memberId: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_GU_V_6_MEMBER_ID_BACKUP, memberId)
    }

    override fun hasRecentKrDeviceToken(): Boolean =
        defaultPreferences.getBoolean("pref_key_has_recent_kr_device_token", false)

    // Moves the legacy video play setting into the default preferences.
    override fun migrateLegacyVideoSetting() {
        // -1 marks an absent legacy key. A stored 0 becomes PLAY_AUTO and 1 becomes PLAY_WIFI. Any
        // other non-negative value, such as 2 or 7, becomes PLAY_OFF. A stored negative value is
        // treated like an absent one and left in place.
        val legacyValue = legacySharedPreferences.getInt("key_video_play_settings", -1)
        if (legacyValue >= 0) {
            val setting = when (legacyValue) {
                0 -> VideoSetting.PLAY_AUTO
                1 -> VideoSetting.PLAY_WIFI
                else -> VideoSetting.PLAY_OFF
            }
            // The new value is written before the legacy key is removed, and both use apply().
            // Once the legacy key is gone, a second call finds -1 and does nothing, so it cannot
            // overwrite a setting the user changed later.
            defaultPreferences.edit().putInt("video_auto_play_setting", setting.id).apply()
            legacySharedPreferences.edit().remove("key_video_play_settings").apply()
        }
    }

    override fun setVideoSetting(value: VideoSetting) {
        // The id is stored rather than the ordinal, matching getVideoSetting and
        // clearPreservingSettings.
        defaultPreferences.edit().putInt("video_auto_play_setting", value.id).apply()
    }

    override fun markKrConsentFixed() {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_KR_CONSENT_FIXED, true)
    }

    override fun setIqChatSetting(value: IqChatSetting) {
        // The id is stored, and getIqChatSetting maps it back through IqChatSetting.fromId.
        defaultPreferences.edit().putInt("show_iq_chat_setting", value.id).apply()
    }

    override fun isOnboardingCompleted(): Boolean =
        defaultPreferences.getBoolean("is_onboarding_completed", false)

    override fun getOnboardingSelectedData(): String =
        defaultPreferences.getString(PREF_KEY_ONBOARDING_SELECTED_DATA, "") ?: ""

    override fun setFlowerCartDialogNeverShowAgain(value: Boolean) {
        HashUtils.putBooleanSync(
            defaultPreferences,
            PREF_KEY_FLOWER_CART_DIALOG_MESSAGE_REGARDING_SUMMER_NEVER_SHOW_AGAIN,
            value
        )
    }

    override fun setSelectedHomeGenderTab(tab: Int) {
        // This is the only writer of the key that getSelectedHomeGenderTab reads with a default of
        // -1.
        HashUtils.putIntSync(defaultPreferences, "selected_home_gender_tab", tab)
    }

    override fun getOldPlstMemberId(): String =
        defaultPreferences.getString(PREF_KEY_OLD_PLST_MEMBER_ID, "") ?: ""

    override fun setMigrationTooltipClosedTime(time: Long) {
        defaultPreferences.edit().putLong("pref_key_migration_tooltip_closed", time).apply()
    }

    override fun getMessageDeliveryTimeLatest(): Long =
        defaultPreferences.getLong("pref_key_message_delivery_time_latest", 0)

    override fun setLastUpdatedMessagesTime(time: Long) {
        defaultPreferences.edit().putLong("pref_key_last_updated_messages_time", time).apply()
    }

    override fun isFlowerCartDialogNeverShowAgain(): Boolean =
        defaultPreferences.getBoolean(
            PREF_KEY_FLOWER_CART_DIALOG_MESSAGE_REGARDING_SUMMER_NEVER_SHOW_AGAIN,
            false
        )

    override fun setKrOverwriteFixConsentApp(version: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_KR_OVERWRITE_FIX_CONSENT_APP, version)
    }

    override fun setHttpSessionId(id: String) {
        HashUtils.putStringSync(defaultPreferences, "pref_key_http_session_id", id)
    }

    override fun getLastShowedWelcomeCouponDialogTime(): Long =
        defaultPreferences.getLong("pref_key_last_showed_welcome_coupon_dialog_time", 0)

    override fun getMigrationTooltipClosedTime(): Long =
        defaultPreferences.getLong("pref_key_migration_tooltip_closed", 0)

    override fun setAppsFlyerEnabled(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_IS_APPS_FLYER_ENABLED, value)
    }

    override fun markRecentKrDeviceToken() {
        HashUtils.putBooleanSync(defaultPreferences, "pref_key_has_recent_kr_device_token", true)
    }

    override fun setDateCompletedReviewFlow(time: Long) {
        defaultPreferences.edit().putLong("pref_key_date_completed_review_flow", time).apply()
    }

    override fun setBodygramEstimationToken(token: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_BODYGRAM_ESTIMATION_TOKEN, token)
    }

    override fun getLegacyChannelUid(): String =
        legacySharedPreferences.getString(KEY_CHANNEL_UID, "") ?: ""

    override fun isShowHomeNotificationDialog(): Boolean =
        defaultPreferences.getBoolean("pref_key_show_home_notification_dialog", false)

    override fun setFloatingTickerNextOpenTime(time: Long) {
        defaultPreferences.edit().putLong("pref_key_floating_ticker_next_open_time", time).apply()
    }

    override fun getBodygramSessionId(): String =
        defaultPreferences.getString(PREF_KEY_BODYGRAM_SESSION_ID, "") ?: ""

    override fun setLaunchStatus(status: FetchState) {
        // The ordinal is stored, and getLaunchStatus indexes FetchState.values() with it.
        // clearPreservingSettings rewrites the same ordinal.
        defaultPreferences.edit().putInt("launch_status", status.ordinal).apply()
    }

    override fun setShowCameraPermissionDialog(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_SHOW_CAMERA_PERMISSION_DIALOG, value)
    }

    override fun isShowWelcomeCouponDialog(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_IS_SHOW_WELCOME_COUPON_DIALOG, false)

    override fun setLastUpdatedNewsTime(time: Long) {
        defaultPreferences.edit().putLong("pref_key_last_updated_news_time", time).apply()
    }

    override fun setString(key: String, value: String) {
        HashUtils.putStringSync(defaultPreferences, key, value)
    }

    override fun setShowHomeNotificationDialog(value: Boolean) {
        // This setter uses commit() instead of apply(), so it blocks until the value is written to
        // disk.
        defaultPreferences.edit().putBoolean("pref_key_show_home_notification_dialog", value)
            .commit()
    }

    override fun getBodygramEstimationToken(): String =
        defaultPreferences.getString(PREF_KEY_BODYGRAM_ESTIMATION_TOKEN, "") ?: ""

    override fun setLastGcmMessageId(id: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_GCM_LAST_MESSAGE_ID, id)
    }

    override fun setBopTooltipStatus(value: BopTooltipStatus) {
        // The ordinal is stored. getBopTooltipStatus maps an unknown ordinal back to UNUSED, and
        // setChatState writes through this method.
        defaultPreferences.edit().putInt("bop_tooltip", value.ordinal).apply()
    }

    override fun removeLegacyFcmToken() {
        legacySharedPreferences.edit().remove(KEY_FCM_TOKEN).apply()
    }

    override fun getLastShowedFlexibleUpdateDialogTime(): Long =
        defaultPreferences.getLong("pref_key_last_showed_flexible_update_dialog_time", 0)

    override fun setShowWelcomeCouponDialog(value: Boolean) {
        HashUtils.putBooleanSync(defaultPreferences, PREF_KEY_IS_SHOW_WELCOME_COUPON_DIALOG, value)
    }

    override fun getLegacyFcmToken(): String =
        legacySharedPreferences.getString(KEY_FCM_TOKEN, "") ?: ""

    /**
     * The default is true, so the consent migration counts as pending until
     * setShouldMigrateConsentSettings(false) is stored.
     */
    override fun shouldMigrateConsentSettings(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_SHOULD_MIGRATE_CONSENT_SETTINGS, true)

    override fun getIqChatSetting(): IqChatSetting {
        val defaultId: Int = IqChatSetting.DEFAULT.id
        val currentId: Int = defaultPreferences.getInt("show_iq_chat_setting", defaultId)
        // An absent key yields IqChatSetting.DEFAULT.id, which fromId then maps.
        return IqChatSetting.fromId(currentId)
    }

    override fun isKrNewUser(): Boolean =
        defaultPreferences.getBoolean(PREF_KEY_IS_KR_NEW_USER, false)

    override fun setUnreadMessageCount(count: Int) {
        HashUtils.putIntSync(defaultPreferences, "unread_message_count", count)
    }

    // The members below are MutablePreferences under the names its callers use; each reaches the
    // stored value named in its body.

    override fun getChatState(): ChatState = ChatState.values()[getBopTooltipStatus().ordinal]

    /**
     * The conversion goes by position. A ChatState with ordinal n becomes the BopTooltipStatus
     * with ordinal n, so that index must exist in BopTooltipStatus. getChatState reverses the
     * mapping the same way.
     */
    override fun setChatState(state: ChatState) {
        setBopTooltipStatus(BopTooltipStatus.values()[state.ordinal])
    }

    /**
     * Returns the onboarding selected data string, or "" when nothing has been stored.
     */
    override fun getSettingsJson(): String = getOnboardingSelectedData()

    override fun getTimeout(): Long = getFloatingTickerNextOpenTime()

    override fun getCreatedAt(): Long = getDateCompletedReviewFlow()

    override fun isAvailable(): Boolean = isFlowerCartDialogNeverShowAgain()

    override fun getCacheSize(): Long = getMigrationTooltipClosedTime()

    override fun getHost(): String = getBodygramEstimationToken()

    override fun getAppVersion(): String = getBodygramSessionId()

    override fun isRemote(): Boolean = isShowHomeNotificationDialog()

    /**
     * Returns the launch status, and therefore shares getLaunchStatus's need for a valid stored
     * ordinal.
     */
    override fun getChatSession(): FetchState = getLaunchStatus()

    override fun setChatSession(state: FetchState) {
        setLaunchStatus(state)
    }

    override fun getLastSyncTime(): Long = getLastUpdatedNewsTime()

    override fun isInitialized(): Boolean = isShowWelcomeCouponDialog()

    override fun getRegion(): String = getFcmToken()

    override fun getLastUpdated(): Long = getLastUpdatedMessagesTime()

    override fun getTokenType(): String = getOldPlstMemberId()

    override fun getExpiresAt(): Long = getLastShowedWelcomeCouponDialogTime()

    override fun isFirstLaunch(): Boolean = isFcmRegistered()

    override fun isSubscribed(): Boolean = isHsaNewReceivedPushNotification()

    override fun getNextSyncTime(): Long = getLastShowedFlexibleUpdateDialogTime()

    override fun getLastFetched(): Long = getMessageDeliveryTimeLatest()

    /**
     * Returns the unread message count, with 0 when the key is absent.
     */
    override fun getRetryCount(): Int = getUnreadMessageCount()

    override fun getDisplayName(): String = getHttpSessionId()

    override fun setLocale(locale: String) {
        setMemberIdBackup(locale)
    }

    override fun setCurrency(currency: String) {
        setKrOverwriteFixConsentApp(currency)
    }

    override fun putValue(key: String, value: String) {
        setString(key, value)
    }

    override fun getCountryCode(): String = getLegacyChannelUid()

    override fun setUpdatedAt(updatedAt: Long) {
        setLastUpdatedMessagesTime(updatedAt)
    }

    override fun setStoreId(storeId: String) {
        setOnboardingSelectedData(storeId)
    }

    override fun setShowBadge(showBadge: Boolean) {
        // Through setOnboardingCompleted, this writes two keys: the onboarding flag and the
        // welcome coupon dialog flag, both set to showBadge.
        setOnboardingCompleted(showBadge)
    }

    override fun setPollInterval(interval: Long) {
        setFloatingTickerNextOpenTime(interval)
    }

    override fun setRetryLimit(retryLimit: Int) {
        setSelectedHomeGenderTab(retryLimit)
    }

    override fun setCompact(compact: Boolean) {
        // setCompact, setAutoPlay and setAnalyticsEnabled all write the same analytics collection
        // flag, so the last call among them wins.
        setFirebaseAnalyticsCollectionEnabled(compact)
    }

    override fun flush() {
        markRecentKrDeviceToken()
    }

    override fun setMuted(muted: Boolean) {
        setFcmRegistered(muted)
    }

    override fun setChatSetting(chatSetting: IqChatSetting) {
        setIqChatSetting(chatSetting)
    }

    override fun setHapticsEnabled(enabled: Boolean) {
        setShowHomeNotificationDialog(enabled)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        setFirebaseAnalyticsCollectionEnabled(autoPlay)
    }

    override fun setSeen(seen: Boolean) {
        setShowCameraPermissionDialog(seen)
    }

    override fun setShowIntro(show: Boolean) {
        setAppsFlyerEnabled(show)
    }

    override fun clearSession() {
        // This runs the full clearPreservingSettings reset, including its synchronous commit and
        // its restored values.
        clearPreservingSettings()
    }

    override fun setAccountId(accountId: String) {
        setHttpSessionId(accountId)
    }

    /**
     * Returns -1 when no home gender tab is stored.
     */
    override fun getCount(): Int = getSelectedHomeGenderTab()

    override fun setAnalyticsEnabled(enabled: Boolean) {
        setFirebaseAnalyticsCollectionEnabled(enabled)
    }

    override fun resolveKey(key: String): String = getStringOrEmpty(key)

    override fun setSessionId(sessionId: String) {
        // This writes the FCM token key, the same key that getFcmToken and getRegion read back.
        setFcmToken(sessionId)
    }

    override fun isEnabled(): Boolean = isKrNewUser()

    override fun isOffline(): Boolean = isShowStoreInventoryPurchaseInformation()

    override fun setDarkMode(darkMode: Boolean) {
        setOnboardingKrCompleted(darkMode)
    }

    override fun setLowDataMode(lowDataMode: Boolean) {
        setShowWelcomeCouponDialog(lowDataMode)
    }

    override fun getChatId(): String = getHttpSessionId()

    override fun setPushToken(pushToken: String) {
        setLastGcmMessageId(pushToken)
    }

    override fun setVisible(visible: Boolean) {
        // setShowIntro and setVisible both write the same flag, so the last call among them wins.
        setAppsFlyerEnabled(visible)
    }

    override fun isTutorialShown(): Boolean = hasKrConsentFixed()

    override fun setDeviceId(deviceId: String) {
        setOldPlstMemberId(deviceId)
    }

    override fun setPath(path: String) {
        setOldDeviceHash(path)
    }

    override fun setDurationMillis(durationMillis: Long) {
        setDateCompletedReviewFlow(durationMillis)
    }

    override fun isUpdating(): Boolean = isOnboardingKrCompleted()

    override fun isLoggedIn(): Boolean = hasRecentKrDeviceToken()

    override fun clearAll() {
        // This writes only one flag, the consent-fixed flag, as true, and removes no keys.
        // isTutorialShown and isReady both read that flag back.
        markKrConsentFixed()
    }

    override fun setDelay(delay: Long) {
        setLastShowedFlexibleUpdateDialogTime(delay)
    }

    override fun clearHistory() {
        // This runs the legacy video setting migration, which does nothing once the legacy key is
        // gone.
        migrateLegacyVideoSetting()
    }

    override fun reset() {
        removeLegacyFcmToken()
    }

    override fun clear() {
        removeLegacyMemberId()
    }

    override fun invalidateCache() {
        clearOldDeviceHash()
    }

    override fun refresh() {
        removeLegacyChannelUid()
    }

    override fun isDismissed(): Boolean = isShowStoreFloormapTooltip()

    /**
     * Each call goes through searchHistoryIds, which deletes the legacy JSON. Only the first call
     * after an upgrade can return ids; later calls return an empty list.
     */
    override fun getHistoryIds(): List<String> = searchHistoryIds

    /**
     * This stays nullable because getKrOverwriteFixConsentApp reads with a null default.
     */
    override fun getEndpoint(): String? = getKrOverwriteFixConsentApp()

    override fun setNotificationsEnabled(enabled: Boolean) {
        setShouldMigrateConsentSettings(enabled)
    }

    override fun setLastOpened(lastOpened: Long) {
        setMessageDeliveryTimeLatest(lastOpened)
    }

    override fun setCountry(country: String) {
        setChannelUidBackup(country)
    }

    override fun setWifiOnly(wifiOnly: Boolean) {
        setHsaNewReceivedPushNotification(wifiOnly)
    }

    override fun getDuration(): String = getLegacyFcmToken()

    override fun setMaxAge(maxAge: Long) {
        setLastUpdatedNewsTime(maxAge)
    }

    override fun setVersion(version: Int) {
        setUnreadMessageCount(version)
    }

    override fun getAccountId(): String = getLegacyMemberId()

    override fun isDebugMode(): Boolean = isShowCameraPermissionDialog()

    override fun setLanguage(language: String) {
        setFcmTokenBackup(language)
    }

    override fun getUserName(): String = getOldDeviceHash()

    override fun setTimestamp(timestamp: Long) {
        setMigrationTooltipClosedTime(timestamp)
    }

    override fun isSoundEnabled(): Boolean = isOnboardingCompleted()

    override fun setUserId(userId: String) {
        setBodygramEstimationToken(userId)
    }

    override fun isPremium(): Boolean = shouldMigrateConsentSettings()

    override fun setExpireTime(expireTime: Long) {
        setLastShowedWelcomeCouponDialogTime(expireTime)
    }

    override fun isReady(): Boolean = hasKrConsentFixed()

    // Account values that App reaches through this store (see MutablePreferences).

    override fun setFlags(resetConfig: Boolean) {
        // The access token is always removed. The basket id is removed only when resetConfig is
        // true. Both removals share one editor and take effect together on apply().
        val editor = defaultPreferences.edit()
        editor.remove(PREF_KEY_ACCESS_TOKEN)
        if (resetConfig) {
            editor.remove(PREF_KEY_BASKET_ID)
        }
        editor.apply()
    }

    /**
     * This reads the basket id from the legacy file. The current basket id lives under a different
     * key in the default file.
     */
    override fun getLegacyBasketId(): String =
        legacySharedPreferences.getString(KEY_BASKET_ID, "") ?: ""

    override fun setBasketId(basketId: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_BASKET_ID, basketId)
    }

    /**
     * Only the legacy basket key is removed. The basket id written by setBasketId in the default
     * file is cleared only by setFlags(true).
     */
    override fun clearBasket() {
        legacySharedPreferences.edit().remove(KEY_BASKET_ID).apply()
    }

    override fun setAccessToken(accessToken: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_ACCESS_TOKEN, accessToken)
    }

    /**
     * Returns "" when no token has been stored or after setFlags has removed it.
     */
    override fun getLatestAccessToken(): String =
        defaultPreferences.getString(PREF_KEY_ACCESS_TOKEN, "") ?: ""

    override fun setRegisteredAccountId(accountId: String) {
        HashUtils.putStringSync(defaultPreferences, PREF_KEY_REGISTERED_ACCOUNT_ID, accountId)
    }

    /**
     * The KEY_* constants name keys in legacySharedPreferences, and the PREF_KEY_* and UQAPP_*
     * constants name keys in defaultPreferences. Renaming any of these strings orphans the values
     * already stored under the old name.
     */
    companion object {
        private const val KEY_FCM_TOKEN = "key_fcm_token"
        private const val KEY_CHANNEL_UID = "key_channel_uid"
        private const val KEY_MEMBER_ID = "key_member_id"
        private const val KEY_BASKET_ID = "key_basket_id"
        private const val PREF_KEY_BASKET_ID = "basket_id"
        private const val PREF_KEY_ACCESS_TOKEN = "accesstoken->token"
        private const val PREF_KEY_REGISTERED_ACCOUNT_ID = "registered_account_id"

        private const val PREF_KEY_SHOULD_MIGRATE_CONSENT_SETTINGS = "should_migrate_consent_settings"
        private const val PREF_KEY_IS_ONBOARDING_KR_COMPLETED = "is_onboarding_KR_completed"

        private const val PREF_KEY_BODYGRAM_ESTIMATION_TOKEN = "pref_key_bodygram_estimation_token"
        private const val PREF_KEY_BODYGRAM_SESSION_ID = "pref_key_bodygram_session_id"
        private const val PREF_KEY_ONBOARDING_SELECTED_DATA =
            "pref_key_onboarding_selected_data"

        private const val PREF_KEY_OLD_PLST_MEMBER_ID = "pref_key_old_plst_member_id"
        private const val PREF_KEY_GU_V_6_CHANNEL_UID_BACKUP =
            "pref_key_gu_v6_channel_uid_backup"

        private const val PREF_KEY_OLD_DEVICE_HASH = "pref_key_old_device_hash"
        private const val PREF_KEY_GU_V_6_MEMBER_ID_BACKUP =
            "pref_key_gu_v6_member_id_backup"

        private const val PREF_KEY_KR_OVERWRITE_FIX_CONSENT_APP =
            "pref_key_kr_overwrite_fix_consent_app"
        private const val PREF_KEY_FLOWER_CART_DIALOG_MESSAGE_REGARDING_SUMMER_NEVER_SHOW_AGAIN =
            "pref_key_flower_cart_dialog_message_regarding_summer_never_show_again"

        private const val PREF_KEY_SHOW_CAMERA_PERMISSION_DIALOG =
            "pref_key_show_camera_permission_dialog"
        private const val PREF_KEY_IS_SHOW_WELCOME_COUPON_DIALOG =
            "pref_key_is_show_welcome_coupon_dialog"

        private const val PREF_KEY_IS_FIREBASE_ANALYTICS_COLLECTION_ENABLED =
            "pref_key_is_firebase_analytics_collection_enabled"
        private const val PREF_KEY_GCM_LAST_MESSAGE_ID = "gcm.last_message_id"
        private const val PREF_KEY_KR_CONSENT_FIXED = "pref_key_has_kr_consent_fixed"
        private const val PREF_KEY_IS_KR_NEW_USER = "pref_key_is_KR_new_user"
        private const val PREF_KEY_SHOW_STORE_INVENTORY_PURCHASE_INFORMATION =
            "pref_key_show_store_inventory_purchase_information"
        private const val PREF_KEY_HSA_NEW_RECEIVED_PUSH_NOTIFICATION =
            "pref_key_hsa_new_received_push_notification"
        private const val PREF_KEY_IS_APPS_FLYER_ENABLED = "pref_key_is_apps_flyer_enabled"

        private const val PREF_KEY_UQAPP_FCM_REGISTRATION = "uqapp_fcm_registration"
        private const val UQAPP_FCM_TOKEN = "uqapp_fcm_token"
    }

    /**
     * Gson fills this object from the legacy search history JSON. A JSON object without mapDataSet
     * leaves the field null.
     */
    class SearchHistoryDto {

        @SerializedName("mapDataSet")
        var mapDataSet: Map<String, String>? = null
            /**
             * The private setter blocks writes from other code, while Gson still sets the field
             * directly by reflection.
             */
            private set
    }
}
