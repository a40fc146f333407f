/*
 * Holds a promotional banner item for the product list layout: texts, images, colour, start and
 * end times, ga labels, a destination and a link; the companion repeats three Destination levels.
 */
package app.productlist2

import app.solvoria.Destination

data class QuaroVexBannerData(
    val promotionalText: String?,
    val promotionalImage: String?,
    val brandLogo: String?,
    val backgroundColor: String?,
    val startTime: Long?,
    val endTime: Long?,
    val gaCategory: String?,
    val gaLabel: String?,
    val destination: Destination?,
    val link: String?
): ProductListLayoutData() {
    companion object {
        /** The page levels that a banner's destination names (displayLevel). */
        val L1 = Destination.L1
        val L2 = Destination.L2
        val ALL = Destination.ALL
    }
}
