/*
 * Logs a throwable and its message through Timber at error level.
 */
package store.list

import timber.log.Timber

object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e("error: ${e.message}", e)
    }
}
