/*
 * Horizontal banner list data; every field has a default, so a bare instance holds no banners or
 * destinations.
 */
package app.catalogue.content

data class NormalBannerHorizontalListData(
    val listItems: List<MediaBannerData> = listOf(),
    val destinations: List<Destination> = listOf(),
    val autoPlay: AutoPlay? = null,
    val hasArrow: Boolean? = false,
    val origin: String? = null
) : MediaBannerData2()
