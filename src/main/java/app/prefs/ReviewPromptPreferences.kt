/*
 * Each getter reads one key with a fixed default, and each setter writes one key through apply(),
 * so no call waits on the disk. The two update methods store clock() as read at the moment of the
 * call.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * ReviewPrompt over SharedPreferences; clock gives the current time in milliseconds.
 */
class ReviewPromptPreferences(
    private val preferences: SharedPreferences,
    private val clock: () -> Long = System::currentTimeMillis
) : ReviewPrompt {

    override fun isNotificationEnabled(): Boolean =
        preferences.getBoolean(KEY_NOTIFICATION_ENABLED, false)

    override fun setNotificationEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_NOTIFICATION_ENABLED, enabled).apply()
    }

    override fun isDonotShow(): Boolean = preferences.getBoolean(KEY_DO_NOT_SHOW, false)

    override fun setDonotShow(doNotShow: Boolean) {
        preferences.edit().putBoolean(KEY_DO_NOT_SHOW, doNotShow).apply()
    }

    override fun updateTimestamp() {
        preferences.edit().putLong(KEY_PROMPT_SHOWN_AT, clock()).apply()
    }

    /**
     * The default of -1 lies below any real clock value, so a prompt never shown stays apart from
     * any time stored by updateTimestamp.
     */
    override fun getTimestamp(): Long = preferences.getLong(KEY_PROMPT_SHOWN_AT, -1L)

    override fun updateLastSyncTime() {
        preferences.edit().putLong(KEY_LAST_SYNC_TIME, clock()).apply()
    }

    /**
     * Unlike getTimestamp, a sync that never happened reads as 0, so subtracting it from now gives
     * the whole clock value.
     */
    override fun getLastSyncTime(): Long = preferences.getLong(KEY_LAST_SYNC_TIME, 0L)

    private companion object {
        const val KEY_NOTIFICATION_ENABLED = "push_prompt_notification_enabled"
        const val KEY_DO_NOT_SHOW = "push_prompt_do_not_show"
        const val KEY_PROMPT_SHOWN_AT = "push_prompt_shown_at"
        const val KEY_LAST_SYNC_TIME = "push_prompt_last_sync_time"
    }
}
