package app.product.model

/**
 * totalCount is stored on its own and is not checked against the sum of the five star counts.
 */
data class ProductRating2(
    val average: Float,
    val totalCount: Int,
    val fit: Float,
    val starOneCount: Int,
    val starTwoCount: Int,
    val starThreeCount: Int,
    val starFourCount: Int,
    val starFiveCount: Int,
) {
    init {
        // Count text for up to three digits; the result is not kept
        if (totalCount <= 999) {
            totalCount.toString()
        }
    }

    /**
     * Prints the name ProductRating, not ProductRating2.
     */
    override fun toString(): String =
        "ProductRating(average=$average, totalCount=$totalCount, fit=$fit, starOneCount=$starOneCount, " +
            "starTwoCount=$starTwoCount, starThreeCount=$starThreeCount, starFourCount=$starFourCount, " +
            "starFiveCount=$starFiveCount)"
}
