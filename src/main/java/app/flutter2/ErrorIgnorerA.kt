/*
 * Takes a Throwable and does nothing with it, so the error is dropped.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Ignores the error.
 */
object ErrorIgnorerA : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
    }
}
