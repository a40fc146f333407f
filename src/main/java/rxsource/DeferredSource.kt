package rxsource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * A source that is subscribed only when the returned Observable is, so a value that arrives later
 * (the remote config once it is fetched) still reaches the subscriber.
 */
class DeferredSource<T : Any>(private val source: ObservableSource<T>) {

    /** The source's values; an error of the source ends in [fallback] instead. */
    fun withFallback(fallback: T): Observable<T> =
        Observable.defer { source }.onErrorReturnItem(fallback)
}
