package app.injection

/**
 * A fragment shown as the root of a tab. Its members are injected when it is attached, like the
 * other marked fragments; the host tells it when its tab is selected or selected again.
 */
interface TabFragment {
    fun isTabRoot(): Boolean
    fun onTabSelected()
    fun onTabReselected()
}
