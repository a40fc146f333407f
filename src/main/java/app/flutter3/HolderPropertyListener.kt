package app.flutter3

import androidx.databinding.k_2
import androidx.databinding.n_2
import com.dorritor.ja.catalogue.ext.getBooleanValue

class HolderPropertyListener(
    holder: n_2,
    private val listener: (Boolean) -> Unit
) : k_2.a_2() {

    private val holder: k_2 = holder

    /**
     * Only n_2 senders carry a boolean value; any other sender throws IllegalStateException rather
     * than being ignored.
     */
    override fun d(propertyId: Int, sender: k_2) {
        if (sender !is n_2) {
            error("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
        listener.invoke(sender.getBooleanValue())
    }
}
