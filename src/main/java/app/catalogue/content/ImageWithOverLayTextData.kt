/*
 * CMS layout block holding the image tiles that carry overlaid text.
 */
package app.catalogue.content

data class ImageWithOverLayTextData(
    val items: List<ImageWithOverLayTextItemData>
) : CmsLayoutData()
