/*
 * Recomputes the submit button state whenever the observed field changes, after failing fast on a
 * sender that is not an ObservableField.
 */
package app.cardregistration

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class SubmitStateListener(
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
        // updateSubmitEnabled reads every form field, so it works the same whichever field
        // triggered the change.
        viewModel.updateSubmitEnabled()
    }
}
