package com.dorritor.ja.catalogue.screen.storeselection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

/**
 * The store list use case's screen-state stream, typed as the (latitude, longitude) pairs that
 * StoreListUseCaseImpl emits.
 */
@Suppress("UNCHECKED_CAST")
internal fun ObservableFilter<*>.toObservable(): Observable<Pair<Double?, Double?>> =
    map { it as Pair<Double?, Double?> }
