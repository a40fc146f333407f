package app.productlist2

import timber.log.Timber

/**
 * Errors of the search query stream are only logged; the screen receives no error state.
 */
object SearchErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Search query stream failed: ${error.message}")
    }
}
