package com.quamenix.data.preferences.entity

/**
 * What the IQ chat entry shows: the icon with its message bubble, the icon only, or nothing.
 * Stored by id; Flutter reads and sends the id as text ([value]).
 */
enum class IqChatSetting(val id: Int) {
    SHOW_ICON_AND_MESSAGE(0),
    SHOW_ICON_ONLY(1),
    OFF(2);

    /** The id as the text Flutter exchanges. */
    val value: String get() = id.toString()

    companion object {
        /** Icon and message, the setting a user has until they choose another. */
        val DEFAULT = SHOW_ICON_AND_MESSAGE

        /** The setting with this id; DEFAULT for an unknown id. */
        fun fromId(id: Int): IqChatSetting = values().firstOrNull { it.id == id } ?: DEFAULT
    }
}
