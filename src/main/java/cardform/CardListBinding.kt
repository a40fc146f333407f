/*
 * Wraps the inflated card list layout, finding its refresh container, list and payment-disabled
 * overlay by id once, at construction, so callers reach them as properties. Nothing is bound
 * through the framework: its hooks report no variables, no field changes and no pending work, and
 * viewModel is only stored.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.payment2.CardListViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_fragment_card_list (CardListFragment): the pull-to-refresh list of
 * payment methods and the overlay laid over it while payment is disabled.
 */
class CardListBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val paymentDisabledView: View = root.findViewById(R.id.paymentDisabledView)

    var viewModel: CardListViewModel? = null

    init {
        // The binding is registered on the root under the dataBinding key, and then the root's
        // plain tag is cleared.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListBinding =
            CardListBinding(inflater.inflate(R.layout.lib_payment_fragment_card_list, parent, false).also { if (attachToParent) parent?.addView(it) }, null)
    }
}
