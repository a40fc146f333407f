/*
 * Keeps the view model's button enabled state in step with its input text. Each change first
 * notifies the view model, then enables the button only when the text is neither null nor empty.
 */
package bankinput

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class ButtonEnableCallback(
    val observable: Observable,
    val viewModel: BankSelectionViewModel,
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            viewModel.run {
                onInputTextChanged()
                isButtonEnabled.set(
                    !inputText.get().isNullOrEmpty()
                )
            }
        } else {
            // error() throws IllegalStateException for any sender that is not an ObservableField.
            error("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
        }
    }
}
