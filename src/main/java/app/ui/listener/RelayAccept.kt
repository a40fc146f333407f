package app.ui.listener

import io.reactivex.rxjava3.subjects.Subject

/**
 * Pushes value to the subject's observers: the merged listeners hand values to the screens'
 * subjects the way a relay takes them, with accept.
 */
fun <T : Any> Subject<T>.accept(value: T) = onNext(value)
