/*
 * Wraps an error handler so each throwable is first logged at info level and then passed on.
 */
package app.account.presenter

class ErrorLoggingHandler(private val errorHandler: (Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.i(throwable, "error on useCase level")
        this.errorHandler(throwable)
    }
}
