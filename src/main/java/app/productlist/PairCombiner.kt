/*
 * Joins a banner value and a paired value into a Kotlin Pair, keeping the argument order.
 */
package app.productlist

import app.productlist2.QuaroVexBannerData
import shared.PairedValue

private object PairCombiner : (QuaroVexBannerData, PairedValue) -> Pair<QuaroVexBannerData, PairedValue> {

    override fun invoke(quaroVex: QuaroVexBannerData, product: PairedValue): Pair<QuaroVexBannerData, PairedValue> {
        return Pair(quaroVex, product)
    }

}
