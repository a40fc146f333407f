package app.productlist2

import timber.log.Timber

/**
 * Errors of the search list's product stream are only logged; the screen receives no error state.
 */
object ProductStreamErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Product stream failed: ${error.message}")
    }
}
