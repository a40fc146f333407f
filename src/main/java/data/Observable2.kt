package data

import io.reactivex.rxjava3.core.Observable

/**
 * The string streams of the store-selection contract (ConsentView): the region code and the
 * preference values, each emitted as it changes.
 */
typealias Observable2 = Observable<String>
