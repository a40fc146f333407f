/*
 * Adapts a Kotlin function to RxJava's Consumer; accept calls the function with each item.
 */
package app.basket

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T : Any>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(obj: T) {
        function(obj)
    }
}
