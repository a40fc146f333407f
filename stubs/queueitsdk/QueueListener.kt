// Stand-in for the Queue-it Android SDK's QueueListener (com.queue_it.androidsdk, not served here):
// the callbacks of a waiting room, under the short names that the app's listeners override.
package queueitsdk

import queuestatus.QueueItStatus

/**
 * What a waiting room tells the app. Each callback does nothing here; the app's listeners override
 * them. The names are those the app's code uses; Queue-it's own names are given with each.
 */
abstract class QueueListener {
    /** onError: the waiting room could not be shown. */
    open fun d(error: ErrorStateUpdater?, message: String?) {}

    /** onQueueDisabled: the event's queue is switched off, the user goes on at once. */
    open fun g(status: QueueItStatus) {}

    /** onQueueItUnavailable: the waiting room service cannot be reached. */
    open fun h() {}

    /** onQueuePassed: the user's turn has come. */
    open fun i(status: QueueItStatus) {}

    /** onQueueViewWillOpen: the waiting room page is about to open. */
    open fun k() {}

    /** onSessionRestart: the user started the queue over. */
    open fun l() {}

    /** onUserExited: the user left the waiting room page. */
    open fun m() {}

    /** onWebViewClosed: the waiting room page closed. */
    open fun n() {}
}
