/*
 * One accordion row with an optional label, image URL and path, plus its destination.
 */
package app.catalogue.content

data class AccordionListItemData(
    val label: String?,
    val imageUrl: String?,
    val destination: Destination,
    val urlPath: String?
)
