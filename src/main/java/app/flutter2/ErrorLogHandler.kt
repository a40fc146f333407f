/*
 * Records any thrown error as a non-fatal exception in Firebase Crashlytics.
 */
package app.flutter2

// ErrorLogHandler logs an error.
internal object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error)
    }
}
