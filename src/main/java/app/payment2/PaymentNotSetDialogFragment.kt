/*
 * Builds the dialog through the inherited showAlertDialog, passing the title, description and OK
 * string resources, with DismissAction as the button action.
 */
package app.payment2

import android.app.Dialog
import android.os.Bundle
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment
import dialog.DismissAction

class PaymentNotSetDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showAlertDialog(
            R.string.text_uqpay_error_da_payment_not_set_title,
            R.string.text_uqpay_error_da_payment_not_set_description,
            R.string.text_ok,
            DismissAction
        )
    }
}
