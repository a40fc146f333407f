package dataerror

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Collects the failures of data sources that have no caller to hand them to; App records each one
 * in Crashlytics. An error pushed in arrives on the stream as a value, so the stream never ends and
 * one failure does not stop the reporting of later ones. Subscribers see only errors pushed after
 * they subscribe.
 */
class DataErrorObserver {
    // Serialized, since errors are pushed from whatever thread the failing source runs on.
    private val errors: Subject<Exception> = PublishSubject.create<Exception>().toSerialized()

    val stream: Observable<Exception> = errors.hide()

    /**
     * A Throwable that is not an Exception (an Error) is wrapped in one, keeping it as the cause.
     */
    fun onError(error: Throwable) {
        errors.onNext(error as? Exception ?: Exception(error))
    }

    /**
     * The value that a failing source fell back to (LocationProvider's last known location when
     * the location settings are not met). Only errors are reported, so the value is not kept.
     */
    fun onNext(value: Any?) = Unit
}
