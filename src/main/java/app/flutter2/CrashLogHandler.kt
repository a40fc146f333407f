package app.flutter2

// CrashLogHandler records a thrown error.
internal object CrashLogHandler : (Throwable) -> Unit {
    /**
     * Same call as ErrorLogHandler; the error is never rethrown.
     */
    override fun invoke(error: Throwable) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error)
    }
}
