package app.payment.credit

import payment2.PaymentAccountSetting

/** The payment account that a card is registered to. */
data class ProductSize2(val account: PaymentAccountSetting)
