/*
 * An RxJava error hook that drops UndeliverableException and passes any other throwable to the
 * current thread's uncaught-exception handler, if one is set.
 */
package app.crashreport

import io.reactivex.rxjava3.exceptions.UndeliverableException

object UndeliverableErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is UndeliverableException) {
            return
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, throwable)
    }
}
