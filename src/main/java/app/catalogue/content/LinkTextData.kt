/*
 * Link text layout entry; title is required, and uppercase defaults to false.
 */
package app.catalogue.content

data class LinkTextData(
    val title: String,
    val uppercase: Boolean = false,
    val alignment: String?,
    val type: String?,
    val iconName: String?,
    val iconPosition: String?
) : CmsLayoutData()
