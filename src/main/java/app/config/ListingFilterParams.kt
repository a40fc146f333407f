/*
 * Holds the optional filter values of a listing (path, color, size, flag and price codes, and a
 * sort number), each of which is null when it is absent.
 */
package app.config

data class ListingFilterParams(
    val path: String? = null,
    val colorCodes: String? = null,
    val sizeCodes: String? = null,
    val flagCodes: String? = null,
    val priceRanges: String? = null,
    val sort: Int? = null
) {

    /** The filter of a catalog deep link, under the names of its query parameters' meanings. */
    constructor(
        path: String?,
        colorCode: String?,
        sizeCode: String?,
        sortValue: Int?,
        flagCode: String?,
        priceRange: String?
    ) : this(path, colorCode, sizeCode, flagCode, priceRange, sortValue)

    override fun toString(): String {
        return "UriListenerParameter(path=$path, colorCodes=$colorCodes, " +
                "sizeCodes=$sizeCodes, flagCodes=$flagCodes" +
                ", priceRanges=$priceRanges, sort=$sort)"
    }

}
