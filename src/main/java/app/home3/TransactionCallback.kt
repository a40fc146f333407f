/*
 * Runs a navigation callback once, after the home tab controller switches to the tab whose index
 * equals requestCode.
 */
package app.home3

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

class TransactionCallback(
    private val requestCode: Int,
    private val activity: HomeActivity,
    callback: DeepLinkHandler.NavigateCallback,
) : com.ncapdevi.fragnav.FragNavController.TransactionListener {

    private val callback: () -> Unit = callback

    override fun onTabTransaction(fragment: androidx.fragment.app.Fragment?, index: Int) {
        if (index == requestCode) {
            // Clearing the listener before calling back makes this one-shot, so later tab switches
            // do not trigger it again.
            activity.homeFragNavController.transactionListener = null
            callback()
        }
    }

    override fun onFragmentTransaction(fragment: androidx.fragment.app.Fragment?, transactionType: com.ncapdevi.fragnav.FragNavController.TransactionType) = Unit
}
