// Stand-in for the Queue-it Android SDK's QueueItEngineOptions (com.queue_it.androidsdk, not served
// here): how the waiting room engine runs.
package queueitsdk

/**
 * [flags]: 0 for the defaults (the waiting room opens in the SDK's own page and the back button
 * leaves it).
 */
class CaldaTraOptions(val flags: Int)
