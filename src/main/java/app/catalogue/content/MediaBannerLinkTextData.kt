/*
 * A banner entry holding an optional list of HomeItem rows used as link text.
 */
package app.catalogue.content

data class MediaBannerLinkTextData(val linkTextListData: List<HomeItem>? = null): MediaBannerData2()
