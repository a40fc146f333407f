/*
 * Holds the card form's views as public fields, fixed by the constructor, and routes the data
 * binding framework's generic variable assignment to setViewModel, which a subclass supplies. The
 * component and root go to ViewDataBinding unchanged. Only a CardRegisterViewModel or null is
 * taken as a variable.
 */
package cardform

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cardregistration.CardRegisterViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the card form layout and its one variable, the CardRegisterViewModel; CardFormBinding
 * binds them.
 */
abstract class CardFormBindingBase(
    component: DataBindingComponent?,
    root: View,
    @JvmField val cardTypeIcon: ImageView,
    @JvmField val accountLabelInput: TextInputEditText,
    @JvmField val accountLabelLayout: TextInputLayout,
    @JvmField val cardNumberInput: TextInputEditText,
    @JvmField val cardNumberLayout: TextInputLayout,
    @JvmField val expiryInput: TextInputEditText,
    @JvmField val expiryLayout: TextInputLayout,
    @JvmField val submitButton: TextView,
    @JvmField val cvvInput: TextInputEditText,
    @JvmField val cvvLayout: TextInputLayout,
    @JvmField val detailsButton: ImageView,
    @JvmField val toolbar: Toolbar
) : ViewDataBinding(component, root, 11) {

    /** The bound view model; null until set. */
    @JvmField
    var viewModel: CardRegisterViewModel? = null

    abstract fun setViewModel(viewModel: CardRegisterViewModel?)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variable id is never checked. Any other type is refused with false, while null
        // passes: it is handed to setViewModel and the call reports success.
        if (value != null && value !is CardRegisterViewModel) return false
        setViewModel(value as CardRegisterViewModel?)
        return true
    }
}
