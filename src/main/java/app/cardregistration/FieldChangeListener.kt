package app.cardregistration

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.payment.model.UnitValue

class FieldChangeListener(
    private val holder: o_2<*>,
    private val viewModel: CardRegisterViewModel
) : k_2.a_2() {
    override fun d(
        field: Int,
        sender: k_2
    ) {
        // Fails fast on a sender that is not o_2. The only reaction is changeEvent; no validation
        // happens here.
        if (sender !is o_2<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        viewModel.changeEvent.g(UnitValue)
    }
}
