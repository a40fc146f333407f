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

    /**
     * Exchanges the authorization code of the d払い sign-in for docomo's tokens; the open id of the
     * id token is published on openIdSubject (IdTokenOpenIdParser) and handed on. A failure is
     * logged and handed on.
     */
    fun requestOpenId(code: String, redirectUri: String): io.reactivex.rxjava3.core.Single<String> =
        remote.requestOpenId(code, redirectUri)
            .map { IdTokenOpenIdParser(this).invoke(it) }
            .doOnError { DocomoOpenIdErrorLogger.invoke(it) }
}
