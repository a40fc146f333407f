package app.remoteconfig

import io.reactivex.rxjava3.functions.Function

/**
 * An Rx mapping step over a function of the app. kind tells the call sites apart (26: the
 * payment method removal after its access token); every kind applies the wrapped function.
 */
class MapFunction<T : Any, R : Any>(
    private val function: (T) -> R,
    private val kind: Int
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
