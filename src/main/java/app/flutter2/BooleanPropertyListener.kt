package app.flutter2

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.dorritor.ja.catalogue.ext.getBooleanValue

// BooleanPropertyListener listens to property changes on a boolean observable.
internal class BooleanPropertyListener(
    private val holder: Observable,
    private val listener: (Boolean?) -> Unit
) : Observable.OnPropertyChangedCallback() {
    /**
     * Only an ObservableBoolean sender is accepted; any other sender throws IllegalStateException instead of
     * being ignored.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableBoolean) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: ${holder}"
            )
        }
        listener(sender.getBooleanValue())
    }
}
