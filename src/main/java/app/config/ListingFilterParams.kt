package app.config

data class ListingFilterParams(
    val path: String? = null,
    val colorCodes: String? = null,
    val sizeCodes: String? = null,
    val flagCodes: String? = null,
    val priceRanges: String? = null,
    val sort: Int? = null
) {

    override fun toString(): String {
        // Replaces the data-class default toString; output is labelled UriListenerParameter, and
        // null fields print as null.
        return "UriListenerParameter(path=$path, colorCodes=$colorCodes, " +
                "sizeCodes=$sizeCodes, flagCodes=$flagCodes" +
                ", priceRanges=$priceRanges, sort=$sort)"
    }

}
