package app.flutter2

import loading.LoadingState

/**
 * Run on the main thread after a Flutter container was sent a route (DelayedRetryTrigger): for
 * [kind] 1 it hides the app's loading overlay that the route's opener (a push notification's
 * deep link) showed, once the container is still attached.
 */
class OrderStatusContent(
    private val host: FlutterSingleContainerFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1 && host.isAdded) {
            LoadingState.getInstance().setVisible(false)
        }
    }
}
