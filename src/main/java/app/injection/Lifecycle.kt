package app.injection

/**
 * Declares only these three operations; each implementation defines their behaviour.
 */
interface Lifecycle {
    fun isEnabled(): Boolean
    fun refresh()
    fun release()

    /**
     * Called when the screen becomes the visible one; nothing by default.
     */
    fun onShown() {}

    /**
     * Called when the screen stops being the visible one; nothing by default.
     */
    fun onHidden() {}
}
