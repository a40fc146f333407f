package app.config

import app.config.AppUtils.debounceClicks
import io.reactivex.rxjava3.core.Observable

/**
 * Lets a click through only while [doubleClickPreventer]'s gate is open, and closes the gate on
 * each click that passes (AppUtils.debounceClicks).
 */
fun <T : Any> Observable<T>.preventDoubleClick(doubleClickPreventer: DebouncedBooleanSource): Observable<T> =
    debounceClicks(doubleClickPreventer)
