/*
 * Drops whatever error arrives and always passes null to callback.
 */
package app.onboarding

class ErrorCallback(private val callback: (String?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        callback(null)
    }
}
