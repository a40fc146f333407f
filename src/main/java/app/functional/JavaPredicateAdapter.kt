/*
 * Adapts a ListPredicate to an RxJava Predicate, casting the input to a List and the result to
 * Boolean.
 */
package app.functional

import io.reactivex.rxjava3.functions.Predicate


class JavaPredicateAdapter(private val function: ListPredicate) : Predicate<Any> {

    override fun test(o: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return function(o as List<*>) as Boolean
    }
}
