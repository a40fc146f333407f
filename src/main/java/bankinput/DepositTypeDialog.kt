package bankinput

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lets the member pick the deposit type of the account; the argument "depositType" is the one
 * picked so far. The pick goes to the activity's DepositTypeDialogViewModel.
 */
class DepositTypeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = DepositType.values().filter { it != DepositType.NONE }
        val current = arguments?.getSerializable("depositType") as? DepositType
        val labels = types.map { getString(it.label) }.toTypedArray()
        val dialogViewModel = ViewModelProvider(requireActivity()).get(DepositTypeDialogViewModel::class.java)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, types.indexOf(current)) { dialog, which ->
                dialogViewModel.selectDepositType.onNext(types[which])
                dialog.dismiss()
            }
            .create()
    }
}
