/*
 * An expandable PRICE section whose slider runs over a list of price steps. Binding takes the
 * price view from the content stub, draws the range from either the stored selection or the whole
 * list, and installs two listeners: dragging only updates the shown min and max, while a finished
 * change writes both ends into the view model's selectedPriceRanges and commits the filter. Steps
 * are found by key, so slider positions and item keys must agree.
 */
package app.search.filter

import com.quamenix.design.widget.rangeview.SimpleRangeView
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import app.binding.CellFilterExpandableBinding
import app.binding.SearchFilterPriceViewBinding as ViewSearchFilterPriceBinding
import app.filter.model.ProductAggregations2
import app.filter.section.FilterGroup
import app.filter.ui.FilterViewModel
import app.filter.ui.FilterViewModel2
import app.config.CountryCode as Region

class PriceFilterCell(
    parentViewModel: FilterViewModel,
    val searchFilterViewModel: FilterViewModel2,
    var items: List<ProductAggregations2.Price2>,
    val region: Region,
    enabled: Boolean
) : ExpandableFilterItem(parentViewModel, R.layout.view_search_filter_price, FilterGroup.PRICE, enabled) {

    lateinit var contentBinding: ViewSearchFilterPriceBinding
    lateinit var minPrice: ProductAggregations2.Price2

    /**
     * Slider positions are passed in as keys; a position with no matching item throws
     * NoSuchElementException.
     */
    fun findPrice(key: Int): ProductAggregations2.Price2 = items.first { it.key == key }

    fun bindRangeValues() {
        // Needs a non-empty items list, since items[0] below throws IndexOutOfBoundsException
        // otherwise.
        contentBinding.rangeView.setCount(items.size)

        // A stored selection overrides the full price range
        var min = items[0]
        var max = items[items.size - 1]
        if (!searchFilterViewModel.selectedPriceRanges.isEmpty()) {
            // Index 0 is the lower end and index 1 the upper, matching the order the range-change
            // listener writes them.
            min = searchFilterViewModel.selectedPriceRanges[0]
            max = searchFilterViewModel.selectedPriceRanges[1]
        }
        // The slider is positioned by each step's key, not by its index in items.
        contentBinding.rangeView.setStart(min.key)
        contentBinding.rangeView.setEnd(max.key)
        contentBinding.setMinPrice(min)
        contentBinding.setMaxPrice(max)
    }

    /**
     * Takes the price steps of the map's keys, in its order, and shows the slider over them (see
     * [bindRangeValues]).
     */
    fun setPriceMap(prices: Map<ProductAggregations2.Price2, *>) {
        items = prices.keys.toList()
        bindRangeValues()
    }

    override fun isSameAs(other: AdapterItemBase<*>) = other is PriceFilterCell

    override fun bind(viewBinding: CellFilterExpandableBinding, pos: Int) {
        super.bind(viewBinding, pos)
        // The stub must already hold a price view binding, or this cast throws.
        contentBinding = requireBinding().contentStub.binding as ViewSearchFilterPriceBinding
        bindRangeValues()

        contentBinding.setRegion(region)

        contentBinding.rangeView.setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
            // Both track callbacks change only the shown labels; the view model is left alone
            // until onRangeChanged.
            override fun onStartRangeChanged(simpleRangeView: SimpleRangeView, i: Int) {
                contentBinding.setMinPrice(findPrice(i))
            }

            override fun onEndRangeChanged(simpleRangeView: SimpleRangeView, i: Int) {
                contentBinding.setMaxPrice(findPrice(i))
            }
        })
        contentBinding.rangeView.setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener {
            override fun onRangeChanged(simpleRangeView: SimpleRangeView, min: Int, max: Int) {
                minPrice = findPrice(min)
                val maxPrice = findPrice(max)
                searchFilterViewModel.apply {
                    // Cleared and refilled so the list holds exactly [min, max], which
                    // bindRangeValues later reads back by index.
                    selectedPriceRanges.clear()
                    selectedPriceRanges.add(0, minPrice)
                    selectedPriceRanges.add(1, maxPrice)
                    changedFilterGroup.onNext(FilterGroup.PRICE)
                    refreshSelection()
                    commitFilter()
                }
            }
        })
    }
}
