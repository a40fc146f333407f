/*
 * One link list entry, a required title with an optional icon, as a CMS block.
 */
package app.catalogue.content

data class LinkListData(
    val title: String,
    val icon: String?
) : CmsLayoutData()
