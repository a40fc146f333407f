/*
 * Payment kinds a user can add, each with an index, icon, title and description resource.
 * UNREGISTER_CREDITCARD shares CREDITCARD's index, icon and title, and differs only in its error
 * description.
 */
package app.payment2

import com.dorritor.kr.catalogue.R

enum class PaymentMethod2(val index: Int, val image: Int, val title: Int, val description: Int) {
    BANK(0,R.drawable.lib_payment_ic_banc_account_payment, R.string.text_uqpay_payment_bank, R.string.text_uqpay_payment_bank_description),
    CREDITCARD(1,R.drawable.lib_payment_ic_creditcard_account_payment, R.string.text_uqpay_payment_creditcard, R.string.text_uqpay_payment_creditcard_description),
    UNREGISTER_CREDITCARD(1,R.drawable.lib_payment_ic_creditcard_account_payment, R.string.text_uqpay_payment_creditcard, R.string.text_uqpay_error_credit_card_description),
    DPAY(2,R.drawable.lib_payment_ic_dpay_account_payment, R.string.text_d_pay, R.string.text_uqpay_payment_d_pay_description),
}
