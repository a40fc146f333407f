package app.store

/**
 * Forwards every accepted value to the wrapped function, whatever the index.
 */
class FunctionConsumer<T>(
    private val function: (T) -> Unit,
    private val caseIndex: Int
) : gs.e_2<T> {
    /**
     * Calls the function synchronously, so its exceptions reach the caller.
     */
    override fun accept(value: T) {
        function(value)
    }
}
