package app.di2

/**
 * A fragment that takes part in the back press of its host. The host asks [onBackPressed]; a
 * fragment answers through whichever of these members it overrides, true when it consumed the
 * press.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean =
        isEnabled() && (handleBackPress() || shouldInterceptBack() || isBackPressHandled())

    fun isEnabled(): Boolean = true

    fun handleBackPress(): Boolean = false

    fun shouldInterceptBack(): Boolean = false

    fun isBackPressHandled(): Boolean = false
}
