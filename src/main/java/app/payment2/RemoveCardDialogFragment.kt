package app.payment2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.kr.catalogue.R
import provision.Account2

/**
 * Asks whether to remove the payment method of argument "account"; yes removes it through the
 * card list's view model, which it shares with the parent fragment.
 */
class RemoveCardDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val account = requireArguments().getSerializable("account") as Account2
        val viewModel = ViewModelProvider(requireParentFragment()).get(CardListViewModel::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_uqpay_remove_payment_method_title)
            .setMessage(R.string.text_uqpay_remove_payment_method_description)
            .setPositiveButton(R.string.text_uqpay_remove) { _, _ -> viewModel.removeAccount(account) }
            .setNegativeButton(R.string.text_cancel, null)
            .create()
    }
}
