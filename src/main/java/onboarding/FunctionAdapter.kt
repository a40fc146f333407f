/*
 * Wraps a Kotlin function as an RxJava Function. Each value goes to the function, and the result
 * is cast to a type chosen by index: a completable or single source, an account, a worker result,
 * a network state or a list. Unlisted indexes are cast to a product list model.
 */
package onboarding

import androidx.work.ListenableWorker
import app.account.presenter.NetworkState
import app.filter.model.ProductListBusinessModel
import provision.Account2
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/* synthetic class */ class FunctionAdapter(val f: Function1<Any?, Any?>, val index: Int) : Function<Any?, Any?> {
    /**
     * A null or mismatched result makes the cast throw instead of passing on.
     */
    override fun apply(value: Any?) = when (this.index) {
        0, 1 -> this.f(value) as CompletableSource
        2 -> this.f(value) as Account2
        3, 4, 5, 6, 7 -> this.f(value) as SingleSource<*>
        8, 9 -> this.f(value) as CompletableSource
        10 -> this.f(value) as Unit
        11, 12, 13 -> this.f(value) as SingleSource<*>
        14 -> this.f(value) as CompletableSource
        15, 16 -> this.f(value) as CompletableSource
        17 -> this.f(value) as ListenableWorker.Result
        18 -> this.f(value) as ll.b_2
        19, 20, 21, 22, 23, 24, 25, 26 -> this.f(value) as CompletableSource
        27 -> this.f(value) as NetworkState
        28 -> this.f(value) as List<*>
        else -> this.f(value) as ProductListBusinessModel
    }
}
