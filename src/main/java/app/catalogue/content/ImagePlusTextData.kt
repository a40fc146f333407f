/*
 * Layout data for an image with text, price and flag. Every field defaults, so a bare instance has
 * imageRatio 0 and no divider.
 */
package app.catalogue.content

data class ImagePlusTextData(
    val imageUrl: String? = null,
    val imageRatio: Float = 0f,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val priceColor: Int? = null,
    val flag: String? = null,
    val flagColor: Int? = null,
    val showDivider: Boolean = false,
): CmsLayoutData()
