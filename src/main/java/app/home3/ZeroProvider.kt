/*
 * No-argument function object that always returns zero.
 */
package app.home3

import kotlin.jvm.internal.Lambda

object ZeroProvider : Lambda<Int>(0), Function0<Int> {
    override fun invoke() = 0
}
