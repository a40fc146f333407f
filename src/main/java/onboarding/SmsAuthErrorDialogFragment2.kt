/*
 * Shows an SMS authentication error alert with a single OK button. Dismissing it sets the
 * remaining attempt count to zero on the SmsAuthViewModel it shares with its parent fragment.
 */
package onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.BackPressHandler
import dialog.BaseDialogFragment
import com.dorritor.kr.catalogue.R

class SmsAuthErrorDialogFragment2 : BaseDialogFragment(), BackPressHandler {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SmsAuthViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoping to the parent fragment yields the same view-model instance the parent uses.
        // requireParentFragment throws if this dialog is not hosted by a fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(SmsAuthViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createAlertDialog(
            title = R.string.text_uqpay_error_title,
            message = R.string.text_uqpay_error_sms_authentication_try_again_description,
            positiveButtonResid = R.string.text_ok,
            dismissAction = { viewModel.remainingAttempts.set(0) }
        )
    }
}
