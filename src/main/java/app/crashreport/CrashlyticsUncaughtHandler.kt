/*
 * An uncaught-exception handler that passes each exception to the wrapped handler, except a
 * CannotDeliverBroadcastException, which goes only to Crashlytics.
 */
package app.crashreport

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUncaughtHandler(
    private val crashlytics: FirebaseCrashlytics,
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Matched by simple class name, so a class with that name from any package counts.
        if (exception::class.simpleName != "CannotDeliverBroadcastException") {
            uncaughtExceptionHandler.uncaughtException(thread, exception)
            return
        }

        // Broadcast delivery failures are only reported instead of crashing the app
        crashlytics.recordException(exception)
    }
}
