package app.cardregistration

import android.app.Dialog
import android.os.Bundle
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment

/** Tells the member the CVV was refused too many times and where the card number is. */
class CardNumberDescriptionDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createMessageDialog(getString(R.string.text_uqpay_error_cvv_input_5_times_description))
}
