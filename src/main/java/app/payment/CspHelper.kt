package app.payment

import io.reactivex.rxjava3.subjects.PublishSubject

/** The payment SDK's side of PaymentDataManager: the SDK failures that the screens only report. */
class CspHelper {
    val nonFatalErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
}
