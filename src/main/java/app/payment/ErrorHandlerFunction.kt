package app.payment

import io.reactivex.rxjava3.functions.Consumer

/**
 * An Rx error step over an error handler of the app. kind tells the call sites apart (12: the
 * payment method removal); every kind hands the error to the wrapped handler.
 */
class ErrorHandlerFunction(
    private val handler: (Throwable) -> Unit,
    private val kind: Int
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler(error)
    }
}
