/*
 * Layout data holding only a button label, which may be null.
 */
package app.catalogue.content

data class TransitionButton(
    val label: String?,
): CmsLayoutData()
