/*
 * Supplies the provisional-order layout for a binding-based list cell; bind sets no data, so the
 * cell shows that layout as inflated.
 */
package app.order.status2

import com.dorritor.ja.catalogue.databinding.CellProvisionalOrderBinding
import com.dorritor.kr.catalogue.R

class ProvisionalOrderItem : BaseBindingItem<CellProvisionalOrderBinding>() {
    override val layoutId: Int
        get() = R.layout.cell_provisional_order

    override fun bind(viewBinding: CellProvisionalOrderBinding, position: Int) {
    }
}
