package app.binding

import android.text.Html
import android.view.View
import androidx.databinding.DataBindingComponent
import app.config.PreferenceState
import com.dorritor.kr.catalogue.R

/**
 * Binds view_price from the price state: label is the price (on the shadowed text when the state
 * is rejected, else on the plain one), shown once accepted and visible-or-accepted; description is
 * the struck MRP (HTML), shown while dismissed; itemLabelColor, when set, colours the price;
 * enabled enables the texts.
 */
class PriceViewBinding2(root: View, bindingComponent: DataBindingComponent?) : PriceViewBinding(
    bindingComponent, root,
    root.findViewById(R.id.dual_price_text),
    root.findViewById(R.id.price_text),
    root.findViewById(R.id.price_text_with_shadow)
) {

    override var pf: PreferenceState? = null
        set(value) {
            field = value
            invalidateAll()
        }

    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    @Suppress("DEPRECATION")
    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val state = pf
        val shown = state != null && state.accepted && state.label.isNotEmpty()
        val rejected = state?.rejected == true
        priceText.text = state?.label ?: ""
        priceTextWithShadow.text = state?.label ?: ""
        priceText.visibility = if (shown && !rejected) View.VISIBLE else View.GONE
        priceTextWithShadow.visibility = if (shown && rejected) View.VISIBLE else View.GONE
        val color = state?.itemLabelColor ?: 0
        if (color != 0) {
            priceText.setTextColor(color)
            priceTextWithShadow.setTextColor(color)
        }
        val enabled = state?.enabled ?: true
        priceText.isEnabled = enabled
        priceTextWithShadow.isEnabled = enabled
        val description = state?.description ?: ""
        dualPriceText.text = Html.fromHtml(description)
        dualPriceText.visibility =
            if (state?.dismissed == true && description.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
}
