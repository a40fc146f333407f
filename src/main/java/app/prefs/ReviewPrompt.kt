package app.prefs

/**
 * The stored state of the push-notification prompt: whether notifications are on, whether the
 * user asked not to see the prompt again, when it was last shown and when settings were last
 * synced. ReviewPromptPreferences keeps it in SharedPreferences.
 */
interface ReviewPrompt {
    fun isNotificationEnabled(): Boolean

    fun setNotificationEnabled(enabled: Boolean)

    /** True once the user chose not to see the prompt again. */
    fun isDonotShow(): Boolean

    fun setDonotShow(doNotShow: Boolean)

    /** Records now as the time the prompt was last shown. */
    fun updateTimestamp()

    /** The time the prompt was last shown, in milliseconds; -1 when never. */
    fun getTimestamp(): Long

    /** Records now as the time of the last settings sync. */
    fun updateLastSyncTime()

    /** The time of the last settings sync, in milliseconds; 0 when never. */
    fun getLastSyncTime(): Long
}
