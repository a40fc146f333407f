// Stand-in for the Queue-it Android SDK's QueuePassedInfo / QueueDisabledInfo
// (com.queue_it.androidsdk, not served here): what the waiting room says when the user may go on.
package queuestatus

/** [queueItToken]: the token that proves the user passed the queue; null when there was none. */
data class QueueItStatus(val queueItToken: String?)
