/*
 * Click handler for the order sheet's secondary action. When the sheet's arguments say the user is
 * logged in, it dismisses the sheet and opens the pickup flow with the order details. Otherwise it
 * shows a login-required dialog whose OK button opens the login screen.
 */
package pickup

import android.app.AlertDialog
import com.dorritor.kr.catalogue.R
import events.ClickEvent

class OrderActionLambda(private val sheet: OrderPickBottomSheet) : (ClickEvent) -> Unit {
    override fun invoke(event: ClickEvent) {
        with(sheet) {
            // isLoggedIn is a nullable Boolean, so a missing arguments bundle takes the
            // login-dialog branch.
            if (isLoggedIn == true) {
                dismiss()

                // Missing string arguments become empty strings, and a null quantity is sent as
                // "0".
                val quantityText = (quantity ?: 0).toString()
                navigator.openBopus(
                        memberId.orEmpty(),
                        orderNo.orEmpty(),
                        dateTo.orEmpty(),
                        storeName.orEmpty(),
                        quantityText
                )
            } else {
                AlertDialog.Builder(
                        requireActivity(),
                        R.style.CustomDialog
                )
                        .setTitle(R.string.text_login_required)
                        .setMessage(R.string.text_my_order_login_required)
                        .setNegativeButton(R.string.text_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(R.string.text_ok) { dialog, _ ->
                            dialog.dismiss()
                            navigator.openLoginScreen()
                        }
                        .create()
                        .show()
            }
        }
    }

}
