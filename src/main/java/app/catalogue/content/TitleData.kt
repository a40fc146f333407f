/*
 * Layout data for a title and subtitle with an optional color, text style, alignment and margins.
 */
package app.catalogue.content

data class TitleData(
    val title: String,
    val subTitle: String,
    val color: Int?,
    val headerType: TextStyle,
    val alignment: Alignment,
    val margins: MarginType,
): CmsLayoutData()
