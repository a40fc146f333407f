package app.basket

import functions.Consumer

/**
 * Adapts a Kotlin lambda to the Consumer interface; accept only calls it.
 */
class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(obj: T) {
        function(obj)
    }
}
