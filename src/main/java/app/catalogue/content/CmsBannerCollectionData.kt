/*
 * Media banner variant wrapping a list of CMS banners.
 */
package app.catalogue.content

data class CmsBannerCollectionData(val banner: List<CmsBanner>) : MediaBannerData2()
