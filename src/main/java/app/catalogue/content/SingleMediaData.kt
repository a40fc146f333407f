/*
 * One media item with title, description, price and currency text; videoImageData is untyped, so
 * readers must cast it.
 */
package app.catalogue.content

data class SingleMediaData(
    val videoImageData: Any? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val currency: String? = null
) : CmsLayoutData()
