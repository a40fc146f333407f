package app.payment.credit

import app.cafis.CafisTaskCallable
import java.util.concurrent.Callable

/**
 * A payment SDK call of the credit card repository that takes the customer access token:
 * [kind] 1 registers the token with the SDK, which the card calls then act for. A refusal is
 * posted to the repository's exceptions and thrown.
 */
class CreditCardCallable(
    val token: String,
    val repository: CreditCardRepository,
    val kind: Int
) : Callable<Boolean> {

    override fun call(): Boolean = try {
        CafisTaskCallable(kind, token, null).call() as Boolean
    } catch (e: Exception) {
        repository.exceptions.post(e)
        throw e
    }
}
