/*
 * Opens the product detail page for an alteration request. Product, color, size, width and length
 * ids come from the constructor, while category, alteration type and alteration length are read
 * from the uri's query parameters, which may be null. The literal product id "undefined" skips
 * navigation. Any exception from the navigator is recorded to Crashlytics rather than thrown.
 */
package app.webview

import android.net.Uri

class AlterationRunnable(private val uri: Uri, private val host: AlterationHostFragment, private val productId: String, private val colorId: String, private val sizeId: String, private val widthId: String, private val lengthId: String) : Runnable {
    override fun run() {
        if (productId != "undefined") {
            try {
                host.navigator.openPdp(
                    productId,
                    colorId,
                    sizeId,
                    widthId,
                    uri.getQueryParameter("category"),
                    lengthId,
                    uri.getQueryParameter("alterationType"),
                    uri.getQueryParameter("alterationLength")
                )
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
