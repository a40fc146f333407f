/*
 * Makes the whole new-card cell a button: a tap sends a signal through the view model's
 * createSignal, read at tap time, so taps before viewModel is set do nothing. setVariable refuses
 * every variable, so the model is assigned directly, and nothing is ever pending for the
 * framework.
 */
package cardform

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.config.Signal
import app.payment2.CardListViewModel
import com.dorritor.kr.catalogue.R

/** Binding of lib_payment_cell_new_card: a tap asks the view model to add a payment method. */
class CellNewCardBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    var viewModel: CardListViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        root.setOnClickListener { viewModel?.createSignal?.onNext(Signal) }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
