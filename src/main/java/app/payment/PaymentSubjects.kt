package app.payment

import app.config.Signal
import app.dpay.PaymentInfo
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Each subject is created once, when the instance is constructed.
 */
class PaymentSubjects(val remote: DocomoRemoteDataSource) {

    val openIdSubject: PublishSubject<DPayResult> = PublishSubject.create()
    val dPayResultSubject: PublishSubject<DPayResult> = PublishSubject.create()
    val paymentInfoSubject: PublishSubject<PaymentInfo> = PublishSubject.create()
    val tokenSubject: PublishSubject<String> = PublishSubject.create()

    /** The designated (default) payment method code chosen on the account screen. */
    val designatedCodeSubject: PublishSubject<String> = PublishSubject.create()

    /** The d払い payment information, as the account screen observes it. */
    val dpayInfoSubject: PublishSubject<PaymentInfo> = PublishSubject.create()

    /** The d払い specified parameter, as the account screen observes it. */
    val dpaySpSubject: PublishSubject<String> = PublishSubject.create()

    /** The account screen asks to clear the d払い state. */
    val clearSubject: PublishSubject<Signal> = PublishSubject.create()
}
