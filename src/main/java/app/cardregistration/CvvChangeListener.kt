package app.cardregistration

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.payment.model.UnitValue
import app.payment.validation.CardInputValidator

class CvvChangeListener(
    private val holder: o_2<*>,
    private val viewModel: CardRegisterViewModel
) : k_2.a_2() {
    override fun d(
        field: Int,
        sender: k_2
    ) {
        if (sender !is o_2<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        // A null value is treated as empty, so an empty CVV is still validated and flagged.
        val cvv = viewModel.cvv.b ?: ""
        viewModel.cvvError.s(!CardInputValidator.Defaults.isValidCvv(viewModel, cvv))

        // Four characters is the longest accepted CVV, so a three-digit CVV never fires the
        // complete event.
        if (cvv.length == 4) {
            viewModel.cvvCompleteEvent.g(UnitValue)
        }

        viewModel.updateSubmitEnabled()
    }
}
