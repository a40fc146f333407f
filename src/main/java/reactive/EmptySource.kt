package reactive

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A single source that never succeeds nor fails: a stream whose error was swallowed goes quiet
 * instead of delivering anything.
 */
object EmptySource : SingleSource<Nothing> {
    override fun subscribe(observer: SingleObserver<in Nothing>) {
        observer.onSubscribe(Disposable.empty())
    }
}
