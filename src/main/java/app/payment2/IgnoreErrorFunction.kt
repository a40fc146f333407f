package app.payment2

/**
 * This error callback drops every throwable. Nothing is logged or rethrown.
 */
object IgnoreErrorFunction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
