package paycard

import io.reactivex.rxjava3.functions.Predicate

/** Passes the requests to open the SMS authentication (true); false only resets the signal. */
object SmsAuthSignalFilter : Predicate<Boolean> {
    override fun test(open: Boolean): Boolean = open
}
