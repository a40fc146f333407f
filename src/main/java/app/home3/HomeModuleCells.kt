package app.home3

import android.widget.LinearLayout
import android.widget.TextView
import app.catalogue.content.Destination
import app.catalogue.content.ProductDestination
import app.catalogue.content.StylingData
import app.catalogue.content.StylingDestination
import app.product.model.Item
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item as GroupieItem

/*
 * The home list's cells for the sections that HomeItemsMerger fills (product modules, styling).
 */

/**
 * A product module of the home (sales ranking, recommendations, recently viewed, a product
 * collection): its title and one row per product; a tap on a row opens the product, the module
 * named as where it was opened from ([source], the type HomeFragment reads).
 */
class HomeProductModuleItem(
    private val title: String?,
    private val products: List<Item>,
    private val source: String,
    private val viewModel: HomeViewModel
) : GroupieItem<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.cell_home_product_module

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.home_module_title).text = title ?: ""
        val rows = view.findViewById<LinearLayout>(R.id.home_module_rows)
        rows.removeAllViews()
        products.forEach { product ->
            rows.addView(TextView(view.context).apply {
                text = product.name ?: ""
                setOnClickListener { viewModel.navigate(productDestination(product)) }
            })
        }
    }

    private fun productDestination(product: Item): Destination =
        ProductDestination(
            Destination.DestinationProperty(productId = product.productId, eventCategory = source, eventLabel = product.productId),
            productId = product.productId ?: "",
            l1Id = product.l1Id,
            l2Id = product.l2Id,
            priceGroupSequence = product.priceGroupSequence
        )
}

/**
 * A styling section: one row per fetched style (its id); a tap opens the styling list of the
 * selected gender, as HomeFragment opens a StylingDestination.
 */
class HomeStylingItem(
    private val data: StylingData,
    private val viewModel: HomeViewModel
) : GroupieItem<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.cell_home_product_module

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.home_module_title).text = data.analyticsEventLabel
        val rows = view.findViewById<LinearLayout>(R.id.home_module_rows)
        rows.removeAllViews()
        val styles = synchronized(data.styleList) { data.styleList.toList() }
        styles.forEach { style ->
            rows.addView(TextView(view.context).apply {
                text = style.styleId
                setOnClickListener { viewModel.navigate(StylingDestination(null, style.styleId, data.type)) }
            })
        }
    }
}
