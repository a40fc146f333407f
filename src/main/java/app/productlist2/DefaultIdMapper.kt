/*
 * Maps -1 to defaultId and passes every other value, including null, through unchanged.
 */
package app.productlist2

import kotlin.jvm.internal.Lambda

class DefaultIdMapper(val defaultId: Int): Lambda<Int?>(1), (Int?) -> Int? {
    override fun invoke(integer: Int?): Int? = if (integer == -1) defaultId else integer
}
