package app.functional

import gs.h_2

class JavaFunctionAdapter(private val function: ListPredicate) : h_2 {

    override fun apply(o: Any?): Any? {
        // Anything other than a non-null List makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        return function(o as List<*>)
    }
}
