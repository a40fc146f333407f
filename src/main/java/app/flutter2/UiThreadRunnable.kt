package app.flutter2

// UiThreadRunnable posts a task to the UI thread.
internal class UiThreadRunnable(
    private val fragment: FlutterSingleContainerFragment
) : () -> Unit {
    override fun invoke() {
        // Every call hands over a new DialogTask created with 0.
        fragment.U2().runOnUiThread(DialogTask(fragment, 0))
    }
}
