/*
 * Logs exactly as ErrorLogger does: Timber error with the throwable's message.
 */
package store.list

import timber.log.Timber

object FetchErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e("error: ${e.message}", e)
    }
}
