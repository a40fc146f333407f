package app.injection

/**
 * Declares only these three operations; each implementation defines their behaviour.
 */
interface Lifecycle {
    fun isEnabled(): Boolean
    fun refresh()
    fun release()
}
