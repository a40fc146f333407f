package app.flutter2

import androidx.databinding.k_2
import androidx.databinding.n_2
import com.dorritor.ja.catalogue.ext.getBooleanValue

// BooleanPropertyListener listens to property changes on a boolean observable.
internal class BooleanPropertyListener(
    private val holder: k_2,
    private val listener: (Boolean?) -> Unit
) : k_2.a_2() {
    /**
     * Only an n_2 sender is accepted; any other sender throws IllegalStateException instead of
     * being ignored.
     */
    override fun d(propertyId: Int, sender: k_2) {
        if (sender !is n_2) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: ${holder}"
            )
        }
        listener(sender.getBooleanValue())
    }
}
