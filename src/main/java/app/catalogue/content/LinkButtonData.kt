/*
 * CMS layout block for a titled link button with a disable flag.
 */
package app.catalogue.content

data class LinkButtonData(
    val title: String,
    val disable: Boolean
) : CmsLayoutData()
