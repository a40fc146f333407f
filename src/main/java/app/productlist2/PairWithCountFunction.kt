/*
 * Pairs the items list given to the constructor with each incoming count, keeping a null count as
 * null.
 */
package app.productlist2

import app.filter.section.GenderNode
import kotlin.jvm.internal.Lambda

class PairWithCountFunction(val items: List<GenderNode>): Lambda<Pair<List<GenderNode>, Int?>>(1), (Int?) -> Pair<List<GenderNode>, Int?> {
    override fun invoke(integer: Int?): Pair<List<GenderNode>, Int?> = items to integer
}
