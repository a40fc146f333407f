/*
 * Adapts a Kotlin function to an RxJava Consumer and discards the function's result.
 */
package app.product

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T:Any, R:Any>(val function: Function1<T, R>, val disposable: Int): Consumer<T>{
    override fun accept(t: T) {
        function.invoke(t)
    }
}
