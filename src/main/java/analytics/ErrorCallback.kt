/*
 * Lets a callback be called like a function: invoke forwards to onError.
 */
package analytics

interface ErrorCallback {
    operator fun invoke(message: String?, e: Exception) = onError(message, e)
    fun onError(message: String?, tr: Exception)
}
