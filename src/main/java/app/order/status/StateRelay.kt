package app.order.status

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A value stream that the order status screens push into with accept and read back: it keeps the
 * last value accepted (null before the first) and replays it to each new observer.
 */
class StateRelay<T : Any> : Consumer<T> {

    private val subject = BehaviorSubject.create<T>()

    override fun accept(value: T) {
        subject.onNext(value)
    }

    val value: T?
        get() = subject.value

    fun hide(): Observable<T> = subject.hide()
}
