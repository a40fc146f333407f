/*
 * Records each error passed in with Firebase Crashlytics as a non-fatal exception.
 */
package app.loginweb

internal object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable): Unit {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }
}
