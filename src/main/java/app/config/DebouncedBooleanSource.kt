package app.config

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Keeps a screen's clicks from firing twice. It holds one boolean, true while a click may pass.
 * A click that passes (see AppUtils.debounceClicks) sends false to [clickEvent]; the subscription
 * made by [start] sends true again once no click has passed for [REOPEN_DELAY_MILLIS]. Each screen
 * gets its own instance and subscribes it while its view exists.
 */
class DebouncedBooleanSource {

    /** The current state: true lets the next click through, false holds clicks back. */
    val clickEvent: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * True while the state lets a click through, so callers filter clicks on it; false in the
     * [REOPEN_DELAY_MILLIS] after a click passed.
     */
    fun isBlockedByDoubleClick(): Boolean = clickEvent.value == true

    /**
     * Reopens the gate [REOPEN_DELAY_MILLIS] after the last click that closed it, on the main
     * thread. A gate left closed when an earlier subscription was disposed reopens the same way.
     */
    fun start(): Disposable = clickEvent
        .filter { open -> !open }
        .debounce(REOPEN_DELAY_MILLIS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { clickEvent.onNext(true) }

    fun observe(): Disposable = start()

    fun observeDebounced(): Disposable = start()

    fun bind(): Disposable = start()

    companion object {
        const val REOPEN_DELAY_MILLIS = 500L
    }
}
