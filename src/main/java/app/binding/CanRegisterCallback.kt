package app.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Recomputes target from canRegister and canTransfer with combine whenever canRegister changes
 * (canRegister first).
 */
class CanRegisterCallback(
    private val canRegister: ObservableBoolean,
    private val canTransfer: ObservableBoolean,
    private val target: ObservableField<Boolean>,
    private val combine: (Boolean, Boolean) -> Boolean
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(combine(canRegister.get(), canTransfer.get()))
    }
}
