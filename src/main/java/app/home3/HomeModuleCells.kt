package app.home3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.content.Destination
import app.catalogue.content.HomeItem
import app.catalogue.content.MediaBannerListData
import app.catalogue.content.ProductDestination
import app.catalogue.content.StylingData
import app.catalogue.content.StylingDestination
import app.product.model.Item
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item as GroupieItem
import com.quamenix.design.paging.PagingAdapter

/*
 * The home list's cells for the sections that HomeItemsMerger fills (product modules, styling) and
 * for the top page (its floating ticker and the media banners and links of its page).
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

/**
 * The top page: its floating ticker (a tap follows the ticker's link, as HomeFragment does for
 * floatingTicker) over the page's media banners and link list, each shown by the home's own cells.
 */
class HomeTopPageItem(
    private val data: MediaBannerListData,
    private val factory: (RecyclerView) -> HomeCellFactory,
    private val viewModel: HomeViewModel
) : GroupieItem<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.cell_home_top_page

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val ticker = view.findViewById<TextView>(R.id.home_floating_ticker)
        val floatingTicker = data.floatingTicker
        ticker.visibility = if (floatingTicker?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        ticker.text = floatingTicker?.message ?: ""
        ticker.setOnClickListener { floatingTicker?.let { viewModel.floatingTicker.onNext(it) } }
        val list = view.findViewById<RecyclerView>(R.id.home_top_page_list)
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(view.context)
        val adapter = PagingAdapter(factory(list))
        adapter.setUpRecyclerView(list)
        val sections = data.horizontalList.orEmpty().mapIndexed { index, section ->
            HomeItem(layoutData = section, destinations = emptyList(), itemsId = 0, contentId = index + 1)
        }
        adapter.setItems(sections, true)
    }
}
