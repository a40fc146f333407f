/*
 * Holds four bindable fields that start empty or zero, plus two private dialog subjects.
 */
package app.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class ObservableStateViewModel : ViewModel() {
    /**
     * Unit carries no data, so each emission works only as a signal.
     */
    private val unsavedChangesDialogSignal = PublishSubject.create<Unit>()
    private val deliveryChangesDialogSignal = PublishSubject.create<Any>()

    var changePaymentClicked = ObservableField("")
    var fourDigitCardNumber2 = ObservableField("")
    var points = ObservableField(0.0f)
    var schedulerId = ObservableField("")
}
