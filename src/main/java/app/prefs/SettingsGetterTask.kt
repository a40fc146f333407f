/*
 * A Callable that reads one stored value from the owner's preferences, picked by selector, and
 * returns it as Any?. The result's type depends on the selector (String, Long, Boolean,
 * VideoSetting, IqChatSetting or FetchState), so the caller must cast to match the selector it
 * passed.
 */
package app.prefs

import java.util.concurrent.Callable

class SettingsGetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val selector: Int
) : Callable<Any?> {
    override fun call(): Any? = when (selector) {
        0 -> owner.preferences.getSettingsJson()
        1 -> owner.preferences.getTimeout()
        2 -> owner.preferences.getCreatedAt()
        3 -> owner.preferences.getVideoSetting()
        // Boolean and Long results are boxed into Any? here.
        4 -> owner.preferences.isAvailable()
        5 -> owner.preferences.getCacheSize()
        6 -> owner.preferences.getHost()
        7 -> owner.preferences.getAppVersion()
        8 -> owner.preferences.getIqChatSetting()
        9 -> owner.preferences.isRemote()
        10 -> owner.preferences.getChatSession()
        11 -> owner.preferences.getLastSyncTime()
        12 -> owner.preferences.isInitialized()
        13 -> owner.preferences.getRegion()
        14 -> owner.preferences.getLastUpdated()
        15 -> owner.preferences.getTokenType()
        16 -> owner.preferences.getExpiresAt()
        17 -> owner.preferences.isFirstLaunch()
        18 -> owner.preferences.isSubscribed()
        // Any selector outside 0 to 19, such as 20 or -1, reads getLastFetched.
        19 -> owner.preferences.getNextSyncTime()
        else -> owner.preferences.getLastFetched()
    }
}
