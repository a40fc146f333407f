/*
 * Renders one color option of a filter as a checkbox cell. The bound copy carries a recased code,
 * the swatch is filled from the hex color, and the tick's tint is chosen by color code. Selection
 * comes from a shared ObservableBoolean, and clicks go through a listener built from action 17,
 * this item and the binding. Identity is the filter code, and content equality is the whole item.
 */
package app.search.filter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2
import app.filter.ui.FilterViewModel2
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2
import app.binding.CellFilterColorCheckboxBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import java.util.Locale

class ColorFilterItem(
    val item: ProductAggregations2.Color2,
    val isSelected: ObservableBoolean,
    private val viewModel: FilterViewModel2,
) : BindableItem<CellFilterColorCheckboxBinding>() {
    var checked = false

    // Read by the click dispatcher (syncnotif.a_2, action 17): true while the tick animates, so
    // taps in that time are ignored.
    var isAnimating = false

    val color: ProductAggregations2.Color2
        get() = item

    val filterViewModel: FilterViewModel2
        get() = viewModel

    override fun getLayout(): Int = R.layout.cell_filter_color_checkbox

    override fun isSameAs(other: Item<*>): Boolean = other is ColorFilterItem && item.filterCode == other.item.filterCode

    override fun hasSameContentAs(other: Item<*>): Boolean = other is ColorFilterItem && item == other.item

    override fun bind(viewBinding: CellFilterColorCheckboxBinding, position: Int) {

        // Destructuring is positional, so the first and third properties of Color2 are read as the
        // code and hex; reordering them changes what is read here.
        val (filterCode, _, hexBackgroundColor) = item
        viewBinding.setItem(
            item.copy(
                filterCode = filterCode.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
            )
        )
        viewBinding.setIsSelected(isSelected)

        // setting color
        val hex = hexBackgroundColor!!
        val root = viewBinding.root
        val hexView = viewBinding.colorView

        if (hex.isNotEmpty()) {
            val backgroundHexColorText = if(hex.startsWith("#")){
                hex
            } else {
                "#$hex"
            }
            // expand the short form "#abc" to "#aabbcc"
            val color = if (backgroundHexColorText.length == 4)
                backgroundHexColorText.removeRange(0, 1).map { "$it$it" }.joinToString("", prefix = "#")
            else backgroundHexColorText
            // Color.parseColor throws for anything but #RRGGBB or #AARRGGBB at this point, so
            // "12345" (becoming "#12345") fails.
            hexView.setBackgroundColor(Color.parseColor(color))
        } else {
            hexView.setBackgroundColor(root.context.getColor(R.color.zxing_transparent))
        }

        // white or missing colors get a bordered background
        val hexIsWhite = hex.uppercase(Locale.ENGLISH).removePrefix("#") == "FFFFFF" || hex.uppercase(Locale.ENGLISH).removePrefix("#") == "FFF" || hex.isEmpty()
        // Setting a drawable replaces the fill set above, so "fff", "#FFFFFF" and an empty hex all
        // end with the bordered background.
        if (hexIsWhite) {
            hexView.background = ContextCompat.getDrawable(root.context, R.drawable.white_checkbox_border)
        }
        // The raw code is matched case-insensitively; the listed light colors get a black tick and
        // all others get a white one.
        val useBlack = filterCode.uppercase(Locale.ROOT) in listOf("WHITE", "GRAY", "PINK", "ORANGE", "BEIGE", "YELLOW", "OTHER")
        val color = root.context.getColor(if (useBlack) R.color.primary_black else R.color.primary_white)
        viewBinding.checkIcon.setColorFilter(color)
        root.setOnClickListener(a_2(17, this, viewBinding))
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<CellFilterColorCheckboxBinding> {
        val holder = super.createViewHolder(itemView)
        // Holders for this item are kept out of RecyclerView's recycled pool, so its view is not
        // reused for another item.
        holder.setIsRecyclable(false)
        return holder
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
