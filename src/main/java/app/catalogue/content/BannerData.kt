/*
 * Banner layout entry carrying nothing but an optional, nullable image URL.
 */
package app.catalogue.content

data class BannerData(
    val imageUrl: String? = null
) : CmsLayoutData()
