package app.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import bt.b_2

class ObservableStateViewModel : ViewModel() {
    private val unsavedChangesDialogSignal = b_2<Unit>()
    private val deliveryChangesDialogSignal = b_2<Any>()

    /**
     * These are var, so assigning a new holder leaves bindings on the old one unnotified.
     */
    var changePaymentClicked = ObservableField("")
    var fourDigitCardNumber2 = ObservableField("")
    var points = ObservableField(0.0f)
    var schedulerId = ObservableField("")
}
