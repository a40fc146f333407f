package app.payment2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

/** The card list's help: how payment methods are added, chosen as default and removed. */
class HelpDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_help)
            .setMessage(R.string.text_uqpay_help_description)
            .setPositiveButton(R.string.text_ok, null)
            .create()
}
