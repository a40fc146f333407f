package app.rx

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin function to an Rx Function; index numbers the call site that made it.
 */
class FunctionAdapter<T : Any, R : Any>(
    private val function: (T) -> R,
    val index: Int
) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
