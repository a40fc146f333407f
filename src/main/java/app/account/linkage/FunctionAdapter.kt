package app.account.linkage

import gs.h_2

/**
 * Adapts a Kotlin function to [h_2]; every [index] forwards the value to [function] alike.
 */
class FunctionAdapter(val function: (Any?) -> Any?, val index: Int) : h_2<Any?, Any?> {

    /**
     * index is never read, so instances that share a function behave alike.
     */
    override fun apply(o: Any?): Any? = function.invoke(o)
}
