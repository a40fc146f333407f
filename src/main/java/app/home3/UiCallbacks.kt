/*
 * A contract a screen implements so callers can toggle its loading state and re-run or abandon
 * work.
 */
package app.home3

interface UiCallbacks {
    fun onCancel()
    fun onRetry()
    fun setLoading(shouldSet: Boolean)
    fun refresh()
}
