/*
 * Logs any throwable at error level, with its message in the text.
 */
package app.account.presenter

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable, "error: ${throwable.message}")
    }
}
