/*
 * Abstraction over a stream of latitude/longitude location pairs.
 */
package location

import io.reactivex.rxjava3.core.Observable


interface LocationSource {
    fun locations(): Observable<Pair<Double, Double>>
}
