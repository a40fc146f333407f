/*
 * Writes every Queue-It callback to Logger.sink, setting the Queue-It tag before each log line;
 * CaldaTraListenerWrapper forwards six of its callbacks here, and l, m and n are final, so
 * subclasses cannot override their logging.
 */
package caldatra

import queueitsdk.QueueListener
import logging.Logger
import queueitsdk.ErrorStateUpdater
import queuestatus.QueueItStatus

/**
 * Logs every Queue-It callback under the "Queue-It" tag.
 */
open class CaldaTraLogListener() : QueueListener() {
    /**
     * Logs the event name, then the error's text, then the message, each as its own tagged line.
     */
    override fun d(error: ErrorStateUpdater?, message: String?) {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onError")
        Logger.sink.tag("Queue-It"); Logger.sink.log(error?.toString())
        Logger.sink.tag("Queue-It"); Logger.sink.log(message)
    }

    /**
     * Queue disabled and queue passed also log the status after the event name.
     */
    override fun g(status: QueueItStatus) {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onQueueDisabled")
        Logger.sink.tag("Queue-It"); Logger.sink.log(status.toString())
    }

    override fun h() {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onCaldaTraUnavailable")
    }

    override fun i(status: QueueItStatus) {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onQueuePassed")
        Logger.sink.tag("Queue-It"); Logger.sink.log(status.toString())
    }

    override fun k() {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onQueueViewWillOpen")
    }

    final override fun l() {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onSessionRestart")
    }

    final override fun m() {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onUserExited")
    }

    final override fun n() {
        Logger.sink.tag("Queue-It"); Logger.sink.log("onWebViewClosed")
    }
}
