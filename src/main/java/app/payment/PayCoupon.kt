package app.payment

/** A coupon that the pay card shows in a dialog: the url of its image. */
data class PayCoupon(val url: String)
