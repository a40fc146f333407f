/*
 * Renders an account row in the card list, showing or hiding its details from a collapsed flag.
 * setChecked writes the new state into the DPayItem, sets collapsed to its opposite and asks the
 * adapter to rebind this row. bind then pushes the item, the view model and the flag into the
 * layout.
 */
package app.payment2

import cardform.DPayBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import logging.Logger
import provision.Account2
import provision.DPayItem

class DPayItemCell(
    val dPay: DPayItem,
    val viewModel: PaymentCardViewModel2,
    private var collapsed: Boolean,
) : SelectableCell<DPayBinding>(), PaymentCardItemBase {

    /** A d払い row of the card list; it starts expanded only when its account is selected. */
    constructor(dPay: DPayItem, viewModel: PaymentCardViewModel2, isShowBottom: Boolean, checked: Boolean = dPay.checked) :
        this(dPay, viewModel, collapsed = !checked)

    override val account: Account2
        get() = dPay

    override fun getLayout(): Int =
        R.layout.lib_payment_cell_dpay_list

    /**
     * Any two DPayItemCell instances count as the same item, whatever account they hold.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean =
        other.javaClass == DPayItemCell::class.java

    override fun bind(binding: DPayBinding, position: Int) {
        Logger.log("DPayContentItem $position : $dPay")
        binding.dPay = dPay
        binding.viewModel = viewModel
        binding.isCollapsed = collapsed
        // Applies the bindings now rather than on the next frame, so the row shows its collapse
        // state at once.
        binding.executePendingBindings()
    }

    override fun setChecked(checked: Boolean) {
        dPay.checked = checked
        collapsed = !checked
        // Makes the adapter rebind this row, so the new collapsed state is drawn.
        notifyChanged(0)
    }

    override fun getPaymentItem(): Account2 =
         dPay

    /**
     * A null label becomes an empty string.
     */
    override fun getLabel(): String =
        dPay.label.orEmpty()
}
