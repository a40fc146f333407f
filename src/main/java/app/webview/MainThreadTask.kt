package app.webview

import com.dorritor.ja.catalogue.ext.getHostComponent

/**
 * Work that the web fragment posts to the main thread:
 * 0 - Google Pay could not start (not available or its setup failed): the payment is no longer in
 *     progress;
 * 2 - the UQPay migration started on the membership tab: this web page closes.
 */
class MainThreadTask(
    private val fragment: WebViewFragment2,
    private val task: Int
) : Runnable {

    override fun run() {
        when (task) {
            0 -> {
                fragment.paymentInProgress = false
                timber.log.Timber.i("Google Pay is not available")
            }
            2 -> fragment.getHostComponent()?.run {
                navigationController.close(currentScreen)
            }
        }
    }
}
