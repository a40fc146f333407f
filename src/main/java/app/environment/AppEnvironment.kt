package app.environment

/**
 * The backend environment that the stored environment preference names, by its stored value.
 * CookieWriterImpl compares the stored value with "1" (canary) and "3" (marty); the graph stores
 * [Default] while none is stored.
 */
enum class AppEnvironment(val value: String) {
    /** The general release (guess: "0", the value no cookie rule matches). */
    Default("0"),
    Canary("1"),
    /** guess: the value between canary and marty. */
    Staging("2"),
    Marty("3");

    companion object {
        /** The environment that a stored value names, or [Default] for none or an unknown one. */
        fun fromValue(value: String?): AppEnvironment = values().firstOrNull { it.value == value } ?: Default
    }
}
