package app.flutter3

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.dorritor.ja.catalogue.ext.getBooleanValue

class HolderPropertyListener(
    holder: ObservableBoolean,
    private val listener: (Boolean) -> Unit
) : Observable.OnPropertyChangedCallback() {

    private val holder: Observable = holder

    /**
     * Only ObservableBoolean senders carry a boolean value; any other sender throws IllegalStateException rather
     * than being ignored.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableBoolean) {
            error("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
        listener.invoke(sender.getBooleanValue())
    }
}
