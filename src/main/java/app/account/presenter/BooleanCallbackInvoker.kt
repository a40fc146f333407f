/*
 * Adapts an optional no-argument callback to a Boolean consumer, ignoring the emitted value.
 */
package app.account.presenter

class BooleanCallbackInvoker(private val onComplete: (() -> Unit)?) :
        (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onComplete?.invoke()
    }
}
