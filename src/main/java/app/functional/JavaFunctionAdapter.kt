/*
 * Adapts a ListPredicate to an RxJava Function: it casts the input to a List and fails on a null
 * result.
 */
package app.functional

import io.reactivex.rxjava3.functions.Function


class JavaFunctionAdapter(private val function: ListPredicate) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return function(o as List<*>)!!
    }
}
