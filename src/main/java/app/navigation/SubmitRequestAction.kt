/*
 * Pushes the given WebLoginFragment on the navigator's controller when invoked, with state loss
 * allowed so the push can still commit after state is saved; does nothing without a controller.
 */
package app.navigation

import app.webview.WebLoginFragment
import com.ncapdevi.fragnav.FragNavTransactionOptions

class SubmitRequestAction(
        private val navigator: Navigator,
        private val fragment: WebLoginFragment
) : () -> Unit {
    override operator fun invoke() {
        navigator.navController?.pushFragment(fragment,
                FragNavTransactionOptions(FragNavTransactionOptions.Builder().apply { allowStateLoss = true }))
    }
}
