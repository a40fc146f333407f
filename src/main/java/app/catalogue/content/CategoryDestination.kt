/*
 * Category link whose url and fallbackName turn null destination fields into empty strings.
 */
package app.catalogue.content

data class CategoryDestination(
    val label: String?,
    val dest: Destination.DestinationProperty
) : Destination(dest) {
    val url = dest.url ?: ""
    val fallbackName = dest.headerTitle ?: ""
}
