package app.payment.credit

import app.cafis.CafisTaskCallable
import java.util.concurrent.Callable

/**
 * A CAFIS payment SDK call that takes one string: [kind] 1 registers the customer access token,
 * 2 requests a one-time account token for a payment method, 3 asks which fields a bank requires,
 * 4 deletes a payment method. It runs as CafisTaskCallable of the same kind.
 */
class CafisCallable(
    val value: String,
    val kind: Int
) : Callable<Any> {

    override fun call(): Any = CafisTaskCallable(kind, value, null).call()
}
