/*
 * Runs the same test as ExpiredUpdateFilter: true only for a false flag and a timestamp within one
 * day of now, inclusive; e.g. now minus two days gives false.
 */
package app.message

object OutdatedUpdateFilter : (Pair<Boolean, Long>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Long>): Boolean {
        val (first, second) = pair
        val currentTimeMills = System.currentTimeMillis()
        // one day either side of now
        val dateRange = LongRange(currentTimeMills - 86400000L, currentTimeMills + 86400000L)
        return !first && dateRange.contains(second)
    }
}
