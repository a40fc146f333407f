/*
 * Shows an error dialog whose try-again button makes the parent fragment's SmsAuthViewModel send
 * the SMS code again.
 */
package onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment

class WithdrawErrorDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onAttach, which runs before onCreateDialog, so the retry lambda sees it set.
     */
    lateinit var viewModel: SmsAuthViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireParentFragment throws unless this dialog is a child fragment. Scoping
        // ViewModelProvider to the parent shares its view model, so a retry uses the phone number
        // entered there.
        val fragment = requireParentFragment()

        val modelProvider = ViewModelProvider(fragment)
        this.viewModel = modelProvider[SmsAuthViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(
            R.string.text_503_error_description_1,
            R.string.text_withdraw_from_app_membership_error02,
            R.string.text_try_again,
            { this.viewModel.sendSmsCode() },
            null
        )
    }
}
