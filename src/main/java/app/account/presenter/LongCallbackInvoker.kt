/*
 * Adapts an optional no-argument callback to a Long consumer, ignoring the tick value.
 */
package app.account.presenter

class LongCallbackInvoker(private val onComplete: (() -> Unit)?) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        onComplete?.invoke()
    }

}
