package app.startup

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Maps each value through [mapper], whose result for these call sites is a CompletableSource, and
 * completes when every source completed.
 */
fun <T : Any> Observable<T>.flatMapCompletable(mapper: ResultMapper<T>): Completable =
    flatMapCompletable { value -> mapper.apply(value) as CompletableSource }

/** The Single form of the Observable one above. */
fun <T : Any> Single<T>.flatMapCompletable(mapper: ResultMapper<T>): Completable =
    flatMapCompletable { value -> mapper.apply(value) as CompletableSource }
