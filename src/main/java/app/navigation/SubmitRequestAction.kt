package app.navigation

import app.webview.WebLoginFragment
import jk.RequestOptions

class SubmitRequestAction(
        private val navigator: Navigator,
        private val fragment: WebLoginFragment
) : () -> Unit {
    override operator fun invoke() {
        // The push requires auth. Without a nav controller nothing happens.
        navigator.navController?.pushFragment(fragment,
                RequestOptions(RequestOptions.Builder().apply { requireAuth = true }))
    }
}
