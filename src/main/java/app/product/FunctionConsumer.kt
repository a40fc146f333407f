package app.product

/**
 * accept discards whatever the function returns, and disposable is not read here.
 */
class FunctionConsumer<T:Any, R:Any>(val function: Function1<T, R>, val disposable: Int): gs.e_2<T>{
    override fun accept(t: T) {
        function.invoke(t)
    }
}
