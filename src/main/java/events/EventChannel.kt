package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A channel of events: what is posted reaches the observers subscribed at that time.
 */
class EventChannel<T : Any> {

    private val subject = PublishSubject.create<T>()

    /** Hands event to the current observers. */
    fun post(event: T) = subject.onNext(event)

    /** The events posted from now on. */
    fun observe(): Observable<T> = subject.hide()
}
