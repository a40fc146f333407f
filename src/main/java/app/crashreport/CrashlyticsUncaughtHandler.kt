package app.crashreport

import ng.g

class CrashlyticsUncaughtHandler(
    private val crashlytics: g,
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Matched by simple class name only, so a class with this name from any package is caught.
        if (exception::class.simpleName != "CannotDeliverBroadcastException") {
            uncaughtExceptionHandler.uncaughtException(thread, exception)
            return
        }

        // Broadcast delivery failures are only reported instead of crashing the app
        crashlytics.c(exception)
    }
}
