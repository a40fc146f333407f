package cartadded

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.CatalogueViewModel
import app.config.InstanceHolder
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.ja.catalogue.ext.setVisibleOrGone
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The top of the add-to-cart dialog: how many products were added, the subtotal and total (with
 * the alterations' total when alterations were ordered), and the buttons to the cart and to close.
 */
class FrequentlyBoughtUpdateHandler(val viewModel: CatalogueViewModel) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_cart_added_summary

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val currency = viewModel.currency.get().orEmpty()
        view.findViewById<TextView>(R.id.cart_added_count).text =
            view.context.getString(R.string.text_cart_added_count, viewModel.itemCount.get())
        view.findViewById<TextView>(R.id.cart_added_subtotal).text =
            view.context.getString(R.string.text_cart_added_subtotal, viewModel.itemSize.get(), currency)
        view.findViewById<TextView>(R.id.cart_added_total).text =
            view.context.getString(R.string.text_cart_added_total, viewModel.itemTotal.get(), currency)
        view.findViewById<TextView>(R.id.cart_added_alteration_total).apply {
            setVisibleOrGone(viewModel.hasAlteration.get())
            text = view.context.getString(R.string.text_cart_added_alteration_total, viewModel.alterationNightTotal.get(), currency)
        }
        view.findViewById<View>(R.id.cart_added_open_cart).setOnClickListener { viewModel.openCart.onNext(InstanceHolder) }
        view.findViewById<View>(R.id.cart_added_close).setOnClickListener { viewModel.closeDialog.onNext(InstanceHolder) }
    }
}

/**
 * The products frequently bought together with the added one, in a row: a tap opens a product,
 * the heart chooses its favourite colour and size.
 */
class FrequentlyBoughtItem(val viewModel: CatalogueViewModel) : Item<GroupieViewHolder>() {

    private val productsAdapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayout(): Int = R.layout.cell_cart_frequently_bought

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.frequently_bought_list).also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = productsAdapter
        }
        reloadSkuOptions()
    }

    /** Shows the products of the view model's frequently bought section again. */
    fun reloadSkuOptions() {
        val section = runCatching { viewModel.frequentlyBoughtItem }.getOrNull() ?: return
        productsAdapter.update(section.items.map { FrequentlyBoughtProductItem(it, viewModel) })
    }
}

/** One frequently bought product: its image, name and price. */
class FrequentlyBoughtProductItem(
    private val item: app.cart.CartItem,
    private val viewModel: CatalogueViewModel
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_cart_frequently_bought_product

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<ImageView>(R.id.frequently_bought_image).loadImageWithDefaults(item.mainImageUrl)
        view.findViewById<TextView>(R.id.frequently_bought_name).text = item.name
        view.findViewById<TextView>(R.id.frequently_bought_price).text =
            listOfNotNull(item.price?.toString(), item.currency).joinToString(" ")
        view.setOnClickListener { viewModel.frequentlyBoughtItemsList.onNext(item) }
        view.findViewById<View>(R.id.frequently_bought_favorite).setOnClickListener {
            item.productId?.let { productId ->
                viewModel.showFavoriteSelection.onNext(Pair(productId, item.priceGroupSequence ?: "00"))
            }
        }
    }
}

/** One note of the flower purchase restrictions, with a calendar icon for the delivery dates. */
class FlowerRestrictionItem(
    val content: String,
    val dateIcon: Boolean,
    val viewModel: CatalogueViewModel
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_flower_add_to_cart_description_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.flower_restriction_text).text = content
        view.findViewById<View>(R.id.flower_restriction_date_icon).setVisibleOrGone(dateIcon)
        view.setOnClickListener { viewModel.openAboutFlower.onNext(InstanceHolder) }
    }
}
