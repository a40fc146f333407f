/*
 * When the read-only deposit-type field gains focus, hides the keyboard and asks for the picker
 * dialog, preselected with the current type or NONE if unset; losing focus does nothing.
 */
package bankinput

import android.view.View
import app.config.Signal

class DepositTypeFocusListener(
        private val fragment: BankInputFormFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.viewModel.also { viewModel ->
                viewModel.hideKeyboard.onNext(Signal)
                viewModel.showDepositTypeDialog.onNext(viewModel.depositType.get() ?: DepositType.NONE)
            }
        }
    }
}
