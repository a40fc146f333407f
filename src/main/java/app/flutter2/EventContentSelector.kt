package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import navigation.NavigationPayload

/**
 * Picks the value of the payload held in the first element of a pair.
 */
object EventContentSelector : Lambda<Any?>(1), Function1<Pair<*, *>, Any?> {
    override fun invoke(p1: Pair<*, *>): Any? {
        // The cast throws unless the first element is a non-null NavigationPayload.
        return (p1.first as NavigationPayload).value
    }
}
