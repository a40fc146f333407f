package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.productlist2.ProductItem2
import app.error.BaseErrorViewModel
import com.dorritor.ja.catalogue.view.widget.PriceView
import com.dorritor.kr.catalogue.R

/**
 * The binding of a ranking cell (cell_ranking_product): the product's rank, name and price. A tap on
 * the cell runs [onProductClick] with the bound [item].
 */
open class RankingProductBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    val rankText: TextView = root.findViewById(R.id.rank_text)
    val nameText: TextView = root.findViewById(R.id.name_text)
    val priceView: PriceView = root.findViewById(R.id.price_view)

    var item: ProductItem2? = null
        set(value) {
            field = value
            nameText.text = value?.name.orEmpty()
        }

    var viewModel: BaseErrorViewModel? = null

    /** Told the product of each tap on the cell (the list view model's product click). */
    var onProductClick: ((ProductItem2) -> Unit)? = null

    /** The 1-based rank shown on the cell. */
    var rank: Int = 0
        set(value) {
            field = value
            rankText.text = value.toString()
        }

    init {
        root.setOnClickListener {
            val product = item ?: return@setOnClickListener
            onProductClick?.invoke(product)
        }
    }
}
