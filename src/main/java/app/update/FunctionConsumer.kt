package app.update

import gs.e_2

class FunctionConsumer<T>(
    val function: (T) -> Unit,
    // Index of the wrapped lambda; every index forwards the value the same way.
    val id: Int
) : e_2<T> {
    /**
     * Passes each value straight to the lambda, so anything it throws reaches the caller.
     */
    override fun accept(obj: T) {
        function(obj)
    }
}
