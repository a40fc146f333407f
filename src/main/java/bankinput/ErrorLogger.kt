/*
 * Error handler for the error-dialog stream; prints the throwable's stack trace.
 */
package bankinput

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
