package app.cardregistration

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.payment.model.UnitValue

class CardNumberChangeListener(
    private val holder: o_2<*>,
    private val viewModel: CardRegisterViewModel
) : k_2.a_2() {
    override fun d(
        field: Int,
        sender: k_2
    ) {
        // Any sender that is not o_2 means the listener was wired wrongly, so it fails fast.
        if (sender !is o_2<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        viewModel.cardNumberChangedEvent.g(UnitValue)
        // A null number leaves the length limit unchanged. Otherwise the limit follows the card
        // type detected from the digits typed so far.
        val cardNumber = sender.b as String?
        if (cardNumber != null) {
            val numberLength = CardTextFormatter.fromCardNumber(cardNumber).numberLength
            viewModel.maxCardNumberLength.s(numberLength)
        }
    }
}
