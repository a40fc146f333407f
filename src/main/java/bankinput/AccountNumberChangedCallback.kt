/*
 * Sets the account-number error state each time the account-number field changes, then has the
 * view model revalidate the whole form.
 */
package bankinput

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.payment.util.ErrorStateUpdater

class AccountNumberChangedCallback(
        private val holder: Observable,
        private val viewModel: BankInputViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Only ObservableField senders are accepted; any other sender fails fast with a message
        // naming the holder.
        sender as? ObservableField<*>
                ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")

        // Null text is checked as empty text.
        viewModel.accountNumberState.set(if (ErrorStateUpdater.hasRequiredDigits(this.viewModel, viewModel.accountNumber.get() ?: "")) AccountNumberError.NONE else AccountNumberError.MISSING_DIGITS)

        viewModel.validate()
    }
}
