/*
 * Shows a confirm dialog for a withdrawal error. Its action repeats SMS code verification on the
 * SmsAuthViewModel shared with the parent fragment, then dismisses the dialog.
 */
package onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.BackPressHandler
import dialog.BaseDialogFragment
import com.dorritor.kr.catalogue.R

class WithdrawErrorDialogFragment2 : BaseDialogFragment(), BackPressHandler {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SmsAuthViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same parent-fragment scoping as the SMS error dialog, so the retry runs against the
        // parent's view model.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(SmsAuthViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return this.createConfirmDialog(
            R.string.text_503_error_description_1,
            R.string.text_withdraw_from_app_membership_error02,
            R.string.text_try_again,
            {
                // Verification starts before the dialog dismisses itself.
                viewModel.verifySmsCode()
                dismiss()
            }
        )
    }
}
