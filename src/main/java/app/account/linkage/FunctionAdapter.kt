package app.account.linkage

import io.reactivex.rxjava3.functions.Function


/**
 * Adapts a Kotlin function to [Function]; every [index] forwards the value to [function] alike.
 */
class FunctionAdapter(val function: (Any) -> Any, val index: Int) : Function<Any, Any> {

    /**
     * index is never read, so instances that share a function behave alike.
     */
    override fun apply(o: Any): Any = function.invoke(o)
}
