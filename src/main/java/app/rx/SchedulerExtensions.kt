package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** Runs the request on scheduler; its result is observed where the caller says. */
fun <T : Any> Single<T>.applyScheduler(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)
