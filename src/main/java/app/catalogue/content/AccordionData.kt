/*
 * Accordion section data; isExpanded is mutable and starts collapsed by default.
 */
package app.catalogue.content

data class AccordionData(
    val headingText: String?,
    val items: List<AccordionListItemData>,
    var isExpanded: Boolean = false,
    val destination: Destination
)
