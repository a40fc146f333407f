/*
 * Builds the Groupie items for the paged store list: one StoreItem per StoreListItem, plus fixed
 * items for the loading, error, no-data, footer and failure states. The span count comes from an
 * integer resource, so the number of columns can differ per device configuration. StoreItem marks
 * the store whose id matches the view model's emptyItem() as selected and sends clicks back to the
 * view model. EmptyItem stretches itself over the remaining screen height, either at once or
 * through a ResizeOnLayoutListener after its next layout.
 */
package app.storeselect

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamenix.data.search.entity.BusinessStatus
import com.dorritor.ja.catalogue.ext.getScreenHeight
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import app.binding.CellStoreListPlaceholderBinding
import binding.CellStoreSelectionBinding
import app.binding.CellStoreEmptyBinding
import app.store3.StoreListItem
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import androidx.core.view.ViewCompat
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class StoreSelectionAdapterFactory(
  val viewModel: StoreSelectionViewModel,
  resources: Resources
) : ViewHolderFactory<StoreListItem> {

  /**
   * Read once at construction, so a configuration change needs a new factory to pick up another
   * column count.
   */
  private val columnCount = resources.getInteger(R.integer.store_list_column_num)

  override fun getSpanCount(): Int = columnCount

  override fun createAdapter(content: StoreListItem): Item<*> = StoreItem(content, viewModel)

  override fun getLoadingAdapter(): Item<*> =
    SpanItemAdapter(R.layout.cell_footer_space_100, 1)

  override fun getErrorAdapter(): Item<*> =
    SpanItemAdapter(R.layout.cell_loading_now, 1)

  override fun getNoDataAdapter(): Item<*> =
    EmptyItem()

  override fun getFooterAdapter(): Item<*> =
    PlaceholderItem()

  /**
   * Every paging failure, whatever its status, gets the same placeholder cell as the footer.
   */
  override fun createAdapterFor(status: PagingFailure): Item<*> = PlaceholderItem()

  /**
   * Row for a single store.
   */
  class StoreItem(val item: StoreListItem, val viewModel: StoreSelectionViewModel) : BindableItem<CellStoreSelectionBinding>() {

    override fun getLayout() = R.layout.cell_store_selection

    // Diffing uses full equality for content and the store id for identity, so a changed store
    // with the same id is rebound in place.
    override fun hasSameContentAs(other: Item<*>) = other is StoreItem && item == other.item

    override fun isSameAs(other: Item<*>) =
          other is StoreItem && item.g1ImsStoreId6 == other.item.g1ImsStoreId6

    override fun bind(viewBinding: CellStoreSelectionBinding, position: Int) {
      viewBinding.setItem(item)
      viewBinding.setViewModel(viewModel)

      // Suspended stores stay in the list but their container is GONE, so they take up no space.
      val visibility = if (item.businessStatus != BusinessStatus.SUSPENDED) View.VISIBLE else View.GONE
      viewBinding.container.visibility = visibility

      // Only the store whose id equals emptyItem()'s id is shown as selected.
      var result = viewModel.emptyItem().g1ImsStoreId6 == item.g1ImsStoreId6
      viewBinding.setIsSelected(result)

      viewBinding.container.setOnClickListener { viewModel.onStoreClicked(item) }
    }

  }

  /**
   * Cell shown when the list has no data.
   */
  class EmptyItem : BindableItem<CellStoreEmptyBinding>() {

    override fun getLayout() = R.layout.cell_store_empty

    override fun bind(viewBinding: CellStoreEmptyBinding, position: Int) {
      val view = viewBinding.view

      // Stretch the empty view over the remaining screen height once it is laid out
      if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
        // Uses the same height rule as ResizeOnLayoutListener: the space to the screen bottom if
        // it is larger than the content, otherwise the list height minus the cell top.
        val screenHeight = getScreenHeight(view.context)
        val recyclerview = view.parent as RecyclerView
        val finalItemHeight = screenHeight - recyclerview.top - view.top
        val availableHeight = finalItemHeight
        var finalItemHeight2 = if (finalItemHeight > viewBinding.content.height) availableHeight else recyclerview.height - view.top

        view.measure(View.MeasureSpec.makeMeasureSpec(recyclerview.width, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(finalItemHeight2, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, finalItemHeight2 + view.top + 200)
      } else {
        // Each bind that finds the view not yet laid out adds a new listener; each one removes
        // itself after its first layout change.
        view.addOnLayoutChangeListener(ResizeOnLayoutListener(viewBinding))
      }
    }
  }

  /**
   * Cell with no binding logic; only the layout is shown.
   */
  class PlaceholderItem : BindableItem<CellStoreListPlaceholderBinding>() {

    override fun getLayout(): Int = R.layout.cell_store_list_placeholder

    override fun bind(viewBinding: CellStoreListPlaceholderBinding, position: Int) {
    }
  }
}
