package app.cardregistration

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.config.Signal as UnitValue

class FieldChangeListener(
    private val holder: ObservableField<*>,
    private val viewModel: CardRegisterViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        field: Int
    ) {
        // Fails fast on a sender that is not ObservableField. The only reaction is changeEvent; no validation
        // happens here.
        if (sender !is ObservableField<*>) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $holder"
            )
        }
        viewModel.changeEvent.onNext(UnitValue)
    }
}
