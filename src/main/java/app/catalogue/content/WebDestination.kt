/*
 * Web destination exposing the header title and URL, each empty when null.
 */
package app.catalogue.content

data class WebDestination(
    val dest: Destination.DestinationProperty,
) : Destination(property = dest) {
    val label: String = dest.headerTitle ?: ""
    val path: String = dest.url ?: ""
}
