package com.quamenix.data.preferences.entity

/**
 * When videos play by themselves. Stored (and sent to Flutter) by id, so the ids must not change.
 */
enum class VideoSetting(val id: Int) {
    PLAY_AUTO(0),
    PLAY_WIFI(1),
    PLAY_OFF(2);

    companion object {
        /** Autoplay, the setting a user has until they choose another. */
        val DEFAULT = PLAY_AUTO

        /** The setting with this id; DEFAULT for an unknown id. */
        fun fromId(id: Int): VideoSetting = values().firstOrNull { it.id == id } ?: DEFAULT
    }
}
