/*
 * Holds a nullable count for each rating value from one to five.
 */
package app.review

data class ReviewRateCount(
        val one: Int?,
        val two: Int?,
        val three: Int?,
        val four: Int?,
        val five: Int?)
