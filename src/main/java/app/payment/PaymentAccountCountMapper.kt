/*
 * Counts bank accounts plus credit cards, with a null list counting as zero: 2 banks and null
 * cards give 2.
 */
package app.payment

import kotlin.jvm.internal.Lambda
import payment.AccountResult

object PaymentAccountCountMapper : Lambda<Int>(1), (Any?) -> Int {
    override fun invoke(input: Any?): Int {
        input as AccountResult
        return (input.bankAccounts?.size ?: 0) + (input.creditCards?.size ?: 0)
    }
}
