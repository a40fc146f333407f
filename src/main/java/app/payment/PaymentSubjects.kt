package app.payment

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
}
