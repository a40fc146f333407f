package app.payment

import app.dpay.PaymentInfo

/**
 * Each subject is created once, when the instance is constructed.
 */
class PaymentSubjects(val remote: DocomoRemoteDataSource) {

    val openIdSubject: bt.b_2<DPayResult> = bt.b_2.create()
    val dPayResultSubject: bt.b_2<DPayResult> = bt.b_2.create()
    val paymentInfoSubject: bt.b_2<PaymentInfo> = bt.b_2.create()
    val tokenSubject: bt.b_2<String> = bt.b_2.create()
}
