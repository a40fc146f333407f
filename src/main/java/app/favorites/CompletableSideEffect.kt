package app.favorites

import io.reactivex.rxjava3.core.Completable

/**
 * Runs action once this call has completed (not when it fails), then completes.
 */
internal fun Completable.withSideEffect(action: () -> Unit): Completable = doOnComplete(action)
