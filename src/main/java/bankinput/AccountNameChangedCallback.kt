/*
 * Two data-binding callbacks that re-run BankInputViewModel.validate when a watched field changes;
 * the account-name one first records whether the name holds non-blank text. Both throw if the
 * sender is not an ObservableField, naming the holder in the message.
 */
package bankinput

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/** Re-checks the form when the account name changes. */
class AccountNameChangedCallback(
    private val holder: Observable,
    private val viewModel: BankInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        sender as? ObservableField<*>
            ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        // Whitespace alone counts as empty, so a name of "  " sets the state false.
        viewModel.accountNameState.set(!viewModel.accountName.get().isNullOrBlank())
        viewModel.validate()
    }
}

/** Re-checks the form when the account holder changes. */
class AccountHolderChangedCallback(
    private val holder: Observable,
    private val viewModel: BankInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        sender as? ObservableField<*>
            ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        // The holder's value is not read here, because validate reads the form's fields itself.
        viewModel.validate()
    }
}
