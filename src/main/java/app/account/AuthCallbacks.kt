/*
 * Callbacks an auth flow uses to toggle loading and report success.
 */
package app.account

interface AuthCallbacks {
    fun setLoading(enable: Boolean)

    fun onAuthSuccess()
}
