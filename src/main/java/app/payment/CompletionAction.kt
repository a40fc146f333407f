package app.payment

import io.reactivex.rxjava3.functions.Action

/**
 * The completion of a payment stream, numbered by the screen that subscribes (1: the card list's
 * default payment method changes). The streams it ends complete only when the app ends them, so
 * it only records that.
 */
class CompletionAction(private val source: Int) : Action {
    override fun run() {
        timber.log.Timber.d("payment stream $source completed")
    }
}
