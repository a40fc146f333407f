/*
 * Holds a banner's image URL and its image ratio as a pair of integers; either one may be null.
 */
package app.catalogue.content

data class CmsBannerData(
    val imageUrl: String?,
    val imageRatio:Pair<Int,Int>?
)
