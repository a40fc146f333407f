/*
 * Four chat states in declared order; the companion object is empty.
 */
package app.prefs

enum class ChatState {
    UNUSED,
    FIRST,
    MORE,
    CLOSED;

    companion object
}
