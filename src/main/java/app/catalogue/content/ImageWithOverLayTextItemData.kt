/*
 * One image tile with its overlaid title, itself also a CMS layout block.
 */
package app.catalogue.content

data class ImageWithOverLayTextItemData(
    val title: String,
    val imageUrl: String
) : CmsLayoutData()
