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
    companion object {
        /**
         * A rating under the names of the cached product detail (ResponseConverter kind 5); a
         * missing average or fit counts as 0.
         */
        operator fun invoke(
            average: Float?,
            count: Int,
            fit: Float?,
            oneStarCount: Int,
            twoStarCount: Int,
            threeStarCount: Int,
            fourStarCount: Int,
            fiveStarCount: Int
        ) = ProductRating2(
            average = average ?: 0f,
            totalCount = count,
            fit = fit ?: 0f,
            starOneCount = oneStarCount,
            starTwoCount = twoStarCount,
            starThreeCount = threeStarCount,
            starFourCount = fourStarCount,
            starFiveCount = fiveStarCount
        )
    }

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
