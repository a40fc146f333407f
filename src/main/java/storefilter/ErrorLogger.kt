/*
 * An error handler that logs the throwable's string form through Timber at error level.
 */
package storefilter

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e("error $it")
    }

}
