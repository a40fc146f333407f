package app.cardregistration

import androidx.databinding.k_2
import androidx.databinding.o_2

class SubmitStateListener(
    private val holder: o_2<*>,
    private val viewModel: CardRegisterViewModel
) : k_2.a_2() {
    override fun d(
        field: Int,
        sender: k_2
    ) {
        // Fails fast on a wrong sender. Otherwise it rechecks submit state from all fields, not
        // just the one that changed.
        if (sender !is o_2<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        viewModel.updateSubmitEnabled()
    }
}
