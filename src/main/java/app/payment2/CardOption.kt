package app.payment2

import com.dorritor.kr.catalogue.R
import provision.Account
import provision.AccountAttribute

/**
 * The rows of CardOptionAdapter, as parallel lists of string and drawable ids: the default
 * account's (pause payments, remove), another account's (set as default, remove), and the add
 * rows (bank account, d払い, credit card; without d払い when it is off).
 */
enum class CardOption(val titles: List<Int>, var images: List<Int>) {
    DEFAULT(
        listOf(R.string.text_uqpay_pause_payment, R.string.text_uqpay_remove),
        listOf(R.drawable.lib_payment_ic_pay_off, R.drawable.lib_payment_ic_remove)
    ),
    NORMAL(
        listOf(R.string.text_uqpay_set_default_payment_method, R.string.text_uqpay_remove),
        listOf(R.drawable.lib_payment_ic_creditcard_account_payment, R.drawable.lib_payment_ic_remove)
    ),
    ADD(
        listOf(PaymentMethod2.BANK.title, PaymentMethod2.DPAY.title, PaymentMethod2.CREDITCARD.title),
        listOf(PaymentMethod2.BANK.image, PaymentMethod2.DPAY.image, PaymentMethod2.CREDITCARD.image)
    ),
    ADD_EXCEPT_DPAY(
        listOf(PaymentMethod2.BANK.title, PaymentMethod2.CREDITCARD.title),
        listOf(PaymentMethod2.BANK.image, PaymentMethod2.CREDITCARD.image)
    )
}

/** The icon of the account's kind (bank account, credit card, d払い). */
fun getNormalImageRes(account: Account): Int = when (account.attribute) {
    AccountAttribute.BANK_ACCOUNT -> PaymentMethod2.BANK.image
    AccountAttribute.CREDIT_CARD -> PaymentMethod2.CREDITCARD.image
    AccountAttribute.D_PAY -> PaymentMethod2.DPAY.image
}
