package paycard

import io.reactivex.rxjava3.functions.Predicate

/** Holds while the network is unavailable; the stream completes when it comes back. */
object NetworkUnavailableCondition : Predicate<Boolean> {
    override fun test(available: Boolean): Boolean = !available
}
