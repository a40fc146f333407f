package app.account

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapts a Kotlin function to both a mapping function and a predicate.
class DispatchAdapter(
    val function: (Any) -> Any,
    val index: Int
) : Function<Any, Any>, Predicate<Any> {

    override fun apply(o: Any): Any = function(o)

    /**
     * Throws ClassCastException when the function returns a non-Boolean value.
     */
    override fun test(o: Any): Boolean = function(o) as Boolean
}
