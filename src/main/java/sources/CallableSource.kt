package sources

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * A callable as a Single: each subscription runs it on the subscribing thread, trying it up to
 * [attempts] times before the failure is handed on.
 */
class CallableSource(val callable: Callable<*>, val attempts: Int) {

    fun asSingle(): Single<Any> =
        Single.fromCallable<Any> { callable.call() }.retry((attempts - 1).coerceAtLeast(0).toLong())
}
