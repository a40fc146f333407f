package app.functional

import gs.i_2

class JavaPredicateAdapter(private val function: ListPredicate) : i_2 {

    override fun test(o: Any?): Boolean {
        // Throws unless o is a List and the function's result is a Boolean.
        @Suppress("UNCHECKED_CAST")
        return function(o as List<*>) as Boolean
    }
}
