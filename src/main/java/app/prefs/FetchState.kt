package app.prefs

/**
 * How far a first-launch step has got: the launch status and the chat session move DEFAULT to
 * FIRST_TIME to NORMAL, one step at a time. Stored by ordinal, so the order must not change.
 */
enum class FetchState {
    DEFAULT,
    FIRST_TIME,
    NORMAL
}
