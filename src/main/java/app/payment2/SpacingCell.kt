/*
 * Adds a blank row to the card list whose height comes from a dimension resource,
 * lib_payment_m_spacing by default.
 */
package app.payment2

import androidx.annotation.DimenRes
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.CardListMarginBinding
import com.dorritor.kr.catalogue.R

class SpacingCell(
    @DimenRes val spacingResId: Int = R.dimen.lib_payment_m_spacing,
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout(): Int =
        R.layout.lib_payment_cell_card_list_item_margin

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as CardListMarginBinding
        val ctx = viewBinding.root.resources
        // getDimensionPixelOffset truncates the dimension to whole pixels, and that value is
        // written straight into the spacer's layout params.
        viewBinding.spacer.layoutParams.height = ctx.getDimensionPixelOffset(spacingResId)
    }
}
