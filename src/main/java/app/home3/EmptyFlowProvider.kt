/*
 * No-argument function object that returns an Observable which completes at once without emitting.
 */
package app.home3

import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Lambda

object EmptyFlowProvider : Lambda<Observable<Any>>(0), Function0<Observable<Any>> {
    override fun invoke(): Observable<Any> = Observable.empty<Any>()
}
