package caldatra

import queueitsdk.QueueListener
import queueitsdk.ErrorStateUpdater
import queuestatus.QueueItStatus

/**
 * Forwards Queue-It callbacks to [logListener] and drops the entry for [queueKey]
 * once the web view is closed.
 */
class CaldaTraListenerWrapper(
    private val logListener: CaldaTraLogListener,
    private val config: CaldaTraConfig,
    private val queueKey: String
) : QueueListener() {
    override fun d(error: ErrorStateUpdater?, message: String?) {
        logListener.d(error, message)
    }

    override fun g(status: QueueItStatus) {
        logListener.g(status)
    }

    override fun h() {
        logListener.h()
    }

    override fun i(status: QueueItStatus) {
        logListener.i(status)
    }

    /**
     * Only these six callbacks are forwarded; l and m never reach logListener.
     */
    override fun k() {
        logListener.k()
    }

    /**
     * The entry is removed before logging, so it is gone even if logging throws.
     */
    override fun n() {
        config.activeListeners.remove(queueKey)
        logListener.n()
    }
}
