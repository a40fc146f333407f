package cardform

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.config.Signal
import app.payment2.CardListViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_cell_usage_limit: the notice about the payment usage limit; a tap asks
 * the view model to open the usage limit page.
 */
class PaymentUsageLimitBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    private var viewModel: CardListViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        root.setOnClickListener { viewModel?.usageLimitClick?.onNext(Signal) }
    }

    fun setViewModel(viewModel: CardListViewModel?) {
        this.viewModel = viewModel
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
