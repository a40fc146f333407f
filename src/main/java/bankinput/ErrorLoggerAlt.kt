/*
 * Prints stack traces as the error handler for the fragment's SDK-error stream.
 */
package bankinput

object ErrorLoggerAlt : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
