/*
 * Builds a zero-argument action that, when invoked, opens the stored uri in the browser if
 * isOpenInBrowser says so, and otherwise builds a WebViewFragment from the stored page arguments
 * and pushes it on the navigator's controller.
 */
package app.navigation

import android.net.Uri
import app.webview.WebViewFragment
import com.dorritor.ja.catalogue.ext.isOpenInBrowser

class OpenLinkAction(
    private val navigator: Navigator,
    private val uri: Uri,
    private val intrinsic: String?,
    private val address: String,
    private val isBasic: Boolean,
    private val entity: String,
    private val interval: String?,
    private val isFree: Boolean
) : () -> Unit {
    override fun invoke() {
        val desc = uri
        if (desc.isOpenInBrowser()) {
            navigator.openInBrowser(desc)
        } else {
            // A null interval is passed as an empty string.
            val webViewFragment = WebViewFragment.newInstance(
                intrinsic, address, isBasic, entity, interval.orEmpty(), isFree
            )
            // Nothing is pushed when navController is null; with(Navigator) brings
            // pushFragmentSafely into scope as a member extension.
            navigator.navController?.let { with(Navigator) { it.pushFragmentSafely(webViewFragment) } }
        }
    }
}
