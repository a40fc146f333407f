/*
 * Lets a Kotlin two-argument function be passed where RxJava expects a BiFunction.
 */
package app.favorites3

import kotlin.jvm.functions.Function2
import io.reactivex.rxjava3.functions.BiFunction

internal class BiFunctionAdapter<T : Any, U : Any, R : Any>(val function: Function2<T, U, R>, val type: Int) : BiFunction<T, U, R> {
    override fun apply(t: T, u: U): R {
        // Every type value, listed or not, invokes the same function with the same arguments, so
        // type never changes the result.
        when (type) {
            0 -> {
                return function.invoke(t, u)
            }
            1 -> {
                return function.invoke(t, u)
            }
            2 -> {
                return function.invoke(t, u)
            }
            else -> {
            }
        }
        return function.invoke(t, u)
    }
}
