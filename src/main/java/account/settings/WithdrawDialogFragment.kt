/*
 * Shows the withdraw-payment layout with close and logout buttons, both handled by
 * SettingClickListener. The WithdrawViewModel is shared with the parent fragment, so logout
 * reaches the parent's signals.
 */
package account.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogWithdrawPaymentBinding

class WithdrawDialogFragment : DialogFragment() {
    lateinit var viewModel: WithdrawViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws unless this dialog was added by a parent fragment's child
        // fragment manager.
        viewModel = ViewModelProvider(requireParentFragment()).get(WithdrawViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        val binding = DialogWithdrawPaymentBinding.inflate(layoutInflater)
        binding.closeButton.setOnClickListener(SettingClickListener(this, SettingClickListener.CLOSE_BUTTON_ID))
        // Any action other than CLOSE_BUTTON_ID, here 1, logs out.
        binding.logoutButton.setOnClickListener(SettingClickListener(this, SettingClickListener.CLOSE_BUTTON_ID + 1))
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }
}
