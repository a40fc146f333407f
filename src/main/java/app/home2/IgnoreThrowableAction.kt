/*
 * An error callback that swallows any Throwable it receives without logging or rethrowing it.
 */
package app.home2

object IgnoreThrowableAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignore throwable
    }
}
