/*
 * Sends caught, non-fatal throwables to Crashlytics through one shared instance, created when the
 * companion loads.
 */
package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports non-fatal errors to Crashlytics. */
class CrashReporter private constructor() {

    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        private val instance = CrashReporter()

        /**
         * JvmStatic lets Java call CrashReporter.getInstance().
         */
        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
