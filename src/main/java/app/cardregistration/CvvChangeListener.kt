/*
 * On each change of the observed field, it recomputes cvvError from the view model's CVV with
 * CardInputValidator.Defaults.isValidCvv. It signals completion at four characters, then refreshes
 * the submit button state.
 */
package app.cardregistration

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.config.Signal as UnitValue
import app.payment.validation.CardInputValidator

class CvvChangeListener(
    private val holder: ObservableField<*>,
    private val viewModel: CardRegisterViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        field: Int
    ) {
        if (sender !is ObservableField<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        val cvv = viewModel.cvv.get() ?: ""
        viewModel.cvvError.set(!CardInputValidator.Defaults.isValidCvv(viewModel, cvv))

        // Only exactly 4 characters emits cvvCompleteEvent, so a 3-digit CVV never triggers it
        // here.
        if (cvv.length == 4) {
            viewModel.cvvCompleteEvent.onNext(UnitValue)
        }

        viewModel.updateSubmitEnabled()
    }
}
