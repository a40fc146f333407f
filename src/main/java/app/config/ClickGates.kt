package app.config

import io.reactivex.rxjava3.core.Observable

/** AppUtils.debounceClicks's gate, as a top-level extension under the name the home screen imports. */
fun <T : Any> Observable<T>.debounceClicks(doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
    AppUtils.debounceClicks(this, doubleClickPreventer)

/** The same gate as [debounceClicks], under the name the home screen uses. */
fun <T : Any> Observable<T>.throttleClicks(doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
    debounceClicks(doubleClickPreventer)
