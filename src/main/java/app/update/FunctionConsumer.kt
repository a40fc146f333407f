package app.update

import io.reactivex.rxjava3.functions.Consumer


class FunctionConsumer<T : Any>(
    val function: (T) -> Unit,
    // Index of the wrapped lambda; every index forwards the value the same way.
    val id: Int
) : Consumer<T> {
    /**
     * Passes each value straight to the lambda, so anything it throws reaches the caller.
     */
    override fun accept(obj: T) {
        function(obj)
    }
}
