/*
 * Pair of callbacks an implementer receives on being shown and on being hidden.
 */
package app.home3

interface LifecycleHook {
    fun onShow()
    fun onHide()
}
