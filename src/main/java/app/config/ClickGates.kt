package app.config

import io.reactivex.rxjava3.core.Observable

/**
 * Lets a click through only while [doubleClickPreventer]'s gate is open (isBlockedByDoubleClick()
 * is true then), and closes the gate on each click that passes; the gate's own subscription reopens
 * it. Same gate as AppUtils.debounceClicks, as a top-level extension.
 */
fun <T : Any> Observable<T>.debounceClicks(doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
    filter { doubleClickPreventer.isBlockedByDoubleClick() }
        .doOnNext { doubleClickPreventer.clickEvent.onNext(false) }

/** The same gate as [debounceClicks], under the name the home screen uses. */
fun <T : Any> Observable<T>.throttleClicks(doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
    debounceClicks(doubleClickPreventer)
