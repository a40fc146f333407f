package app.account2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

/**
 * The logout confirmation that the account menu opens from its logout row. Confirming reports
 * RESULT_OK to the target fragment under its request code; cancelling reports nothing.
 */
class SetPaymentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_account_logout_confirm)
            .setPositiveButton(R.string.text_logout) { _, _ ->
                @Suppress("DEPRECATION")
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
