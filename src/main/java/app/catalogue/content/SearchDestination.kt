/*
 * A Destination carrying search parameters and an optional property; its own analytics fields
 * remain "blank".
 */
package app.catalogue.content

data class SearchDestination(
    val dest: Destination.DestinationProperty? = null,
    val query: String? = null,
    val path: String? = null,
    val colorCodes: List<String>? = null,
    val sizeCodes: List<String>? = null,
    val sort: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
): Destination() {

    /**
     * keyword and category are body vals fixed at null and are left out of equals, hashCode, copy
     * and toString.
     */
    val keyword: String? = null
    val category: String? = null

}
