/*
 * CMS layout block grouping link list entries in their given order.
 */
package app.catalogue.content

data class LinkListDataList(
    val items: List<LinkListData>
) : CmsLayoutData()
