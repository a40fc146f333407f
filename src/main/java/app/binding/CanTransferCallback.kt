package app.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Recomputes target from canTransfer and canRegister with combine whenever canTransfer changes
 * (canTransfer first).
 */
class CanTransferCallback(
    private val canTransfer: ObservableBoolean,
    private val canRegister: ObservableBoolean,
    private val target: ObservableField<Boolean>,
    private val combine: (Boolean, Boolean) -> Boolean
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(combine(canTransfer.get(), canRegister.get()))
    }
}
