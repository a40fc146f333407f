/*
 * Passes a pair only when its flag is false and its timestamp lies within 86,400,000 ms of now,
 * both ends inclusive.
 */
package app.message

object ExpiredUpdateFilter : (Pair<Boolean, Long>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Long>): Boolean {
        val (first, second) = pair
        val currentTimeMills = System.currentTimeMillis()
        // one day either side of now
        val dateRange = LongRange(currentTimeMills - 86400000L, currentTimeMills + 86400000L)
        return !first && dateRange.contains(second)
    }
}
