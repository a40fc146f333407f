/*
 * Runs when pay data from Flutter cannot be obtained.
 */
package app.flutter2

class PayDataFallback(
    private val host: FlutterSingleContainerFragment
) : Function0<Unit> {
    override fun invoke() {
        // An empty map keeps pay data defined instead of leaving the earlier value.
        this.host.singleContainerViewModel
            .useCase2
            .setPayData(
            emptyMap()
            )
        // The failure is recorded in Crashlytics without being thrown, so the app continues.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("Exception happens when get pay data from Flutter"))
    }
}
