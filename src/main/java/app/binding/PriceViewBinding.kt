package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.config.PreferenceState
import com.dorritor.kr.catalogue.R

/**
 * Binding of view_price: the price, the same price drawn with a shadow, and the struck MRP (dual
 * price). The price state [pf] decides what shows; PriceViewBinding2 binds it.
 */
abstract class PriceViewBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val dualPriceText: TextView,
    @JvmField val priceText: TextView,
    @JvmField val priceTextWithShadow: TextView
) : ViewDataBinding(bindingComponent, root, 0) {

    abstract var pf: PreferenceState?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PriceViewBinding {
            val root = inflater.inflate(R.layout.view_price, parent, false)
            if (attachToParent) parent?.addView(root)
            return PriceViewBinding2(root, null)
        }
    }
}
