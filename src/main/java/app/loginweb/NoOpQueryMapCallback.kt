/*
 * Redirect listener that accepts a uri and its query map and acts on neither.
 */
package app.loginweb

import android.net.Uri
import app.webauth.WebLoginViewModel

class NoOpQueryMapCallback : WebLoginViewModel.RedirectListener {

    override fun onRedirect(uri: Uri?, queryMap: LinkedHashMap<String, String>) {
        // Redirect parameters are ignored.
    }
}
