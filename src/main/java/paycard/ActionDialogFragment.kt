package paycard

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

/**
 * A notice with one OK button that runs [onClose] when the member closes it. With [cancelable]
 * false it can only be closed by that button. The payment screens show it for a pending promotion
 * code.
 */
class ActionDialogFragment(
    private val onClose: () -> Unit = {},
    private val cancelable: Boolean = true
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState == null) isCancelable = cancelable
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_uqpay_promotion_code_notice)
            .setPositiveButton(R.string.text_ok) { _, _ -> onClose() }
            .create()
    }
}
