/*
 * Shows an error message dialog about the CVV. Its button emits cvvRetrySubject on the
 * CardRegisterViewModel scoped to the parent fragment.
 */
package app.cardregistration

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.BackPressHandler
import dialog.BaseDialogFragment
import app.config.Signal as UnitValue
import com.dorritor.kr.catalogue.R

class CvvErrorDialog : BaseDialogFragment(), BackPressHandler {
    lateinit var viewModel: CardRegisterViewModel
    /**
     * Must be assigned before onAttach, which reads it; otherwise lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parent-fragment scope sends the retry signal to subscribers of that fragment's
        // CardRegisterViewModel.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(CardRegisterViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createMessageDialog(
            R.string.text_uqpay_error_title,
            R.string.text_uqpay_error_cvv_input_5_times_description,
            R.string.text_ok
        ) { viewModel.cvvRetrySubject.onNext(UnitValue) }

}
