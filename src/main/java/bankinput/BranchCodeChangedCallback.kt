/*
 * Keeps the branch-code error state in step with the branch-code field. Each change sets NONE or
 * MISSING_DIGITS from the digit check, then revalidates the form.
 */
package bankinput

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.payment.util.ErrorStateUpdater

class BranchCodeChangedCallback(
        private val holder: Observable,
        private val viewModel: BankInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Senders other than ObservableField throw, naming the holder.
        sender as? ObservableField<*>
                ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")

        viewModel.apply {
            // Null text is checked as empty.
            branchCodeState.set(if (ErrorStateUpdater.hasRequiredDigits(this, branchCode.get() ?: "")) BranchCodeError.NONE else BranchCodeError.MISSING_DIGITS)
            validate()
        }
    }
}
