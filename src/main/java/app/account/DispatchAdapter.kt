package app.account

// Adapts a Kotlin function to both a mapping function and a predicate.
class DispatchAdapter(
    val function: (Any) -> Any,
    val index: Int
) : gs.h_2<Any, Any>, gs.i_2<Any> {

    override fun apply(o: Any): Any = function(o)

    /**
     * Throws ClassCastException when the function returns a non-Boolean value.
     */
    override fun test(o: Any): Boolean = function(o) as Boolean
}
