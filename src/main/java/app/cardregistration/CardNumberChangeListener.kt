/*
 * Reacts to each change of the observed card number field. It emits a signal on the view model's
 * cardNumberChangedEvent, then sets maxCardNumberLength from the card type that CardTextFormatter
 * derives from the new number.
 */
package app.cardregistration

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.config.Signal as UnitValue

class CardNumberChangeListener(
    private val holder: ObservableField<*>,
    private val viewModel: CardRegisterViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        field: Int
    ) {
        // Any sender that is not ObservableField means the listener was wired wrongly, so it fails fast.
        if (sender !is ObservableField<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        viewModel.cardNumberChangedEvent.onNext(UnitValue)
        // A null value skips the length update, so maxCardNumberLength keeps its previous value.
        val cardNumber = sender.get() as String?
        if (cardNumber != null) {
            val numberLength = CardTextFormatter.fromCardNumber(cardNumber).numberLength
            viewModel.maxCardNumberLength.set(numberLength)
        }
    }
}
