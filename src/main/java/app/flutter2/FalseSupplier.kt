/*
 * Supplies false on every call, as a no-argument function returning Boolean.
 */
package app.flutter2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Always supplies false.
 */
object FalseSupplier : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
