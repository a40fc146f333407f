package app.home3

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

class TransactionCallback(
    private val requestCode: Int,
    private val activity: HomeActivity,
    callback: DeepLinkHandler.NavigateCallback,
) : jk.a_2.c_2 {

    private val callback: () -> Unit = callback

    override fun k(index: Int) {
        // Only the transaction matching requestCode clears fragmentController.d and runs the
        // callback; other indices are ignored.
        if (index == requestCode) {
            activity.fragmentController.d = null
            callback()
        }
    }

    override fun i(transactionType: jk.a_2.d_2) = Unit
}
