package app.store

import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards every accepted value to the wrapped function, whatever the index.
 */
class FunctionConsumer<T : Any>(
    private val function: (T) -> Unit,
    private val caseIndex: Int
) : Consumer<T> {
    /**
     * Calls the function synchronously, so its exceptions reach the caller.
     */
    override fun accept(value: T) {
        function(value)
    }
}
