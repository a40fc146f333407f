/*
 * Renders one filter-sheet button whose text and background summarise the current selection of its
 * FilterGroup. bind attaches a property-changed callback to each view-model observable that group
 * depends on, records it in sectionObservers under a FilterType key, and then draws the current
 * values once. The callbacks receive this item and the binding, so they can re-render through its
 * helpers, which wrap the private companion renderers. For TAXONOMY, four name fields persist
 * between callbacks so updateTitle can combine them. unbind removes each recorded callback from
 * the observable it was added to.
 */
package app.search.filter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import app.binding.BaseFilterButtonBinding
import app.config.CountryCode
import app.filter.model.ProductAggregations2
import app.filter.model.ProductAggregations2.InventoryCondition
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.productlist2.ProductListBaseViewModel
import app.productlist2.ProductListViewModel
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BindingViewHolder
import com.dorritor.kr.catalogue.R

/**
 * region is used only by formatPrice, and showGenderHeader only decides the TAXONOMY title when no
 * level name is set.
 */
class FilterSectionItem(
    val filterSectionType: FilterGroup,
    val productListViewModel: ProductListBaseViewModel,
    private val region: CountryCode,
    private val showGenderHeader: Boolean
) : BaseBindingItem<ViewDataBinding>() {

    companion object {
        /**
         * Swaps the button background between the selected and unselected drawables; each summary
         * renderer calls this before setting its text.
         */
        private fun setItemSelected(viewBinding: BaseFilterButtonBinding, selected: Boolean) {
            viewBinding.textView.background = ContextCompat.getDrawable(
                viewBinding.root.context,
                if (selected) R.drawable.bg_filter_item_selected else R.drawable.bg_filter_item
            )
        }

        /**
         * A null or empty list counts as no selection and shows the group title. Otherwise only
         * the first size name is shown, capped at ten characters, with an ellipsis when more sizes
         * are chosen or the name was cut; for example, two sizes "S" and "M" render as "S…".
         */
        private fun bindSizeSummary(viewBinding: BaseFilterButtonBinding, sizes: List<ProductAggregations2.Size>?) {
            val isSelected = !sizes.isNullOrEmpty()
            setItemSelected(viewBinding, isSelected)

            val textView: TextView = viewBinding.textView
            if (isSelected) {
                // Non-null here because isSelected was true; the assertion only smart-casts the
                // list for the lines below.
                sizes!!
                val size = sizes.first()
                // take(10) keeps at most ten characters: the twelve-character name "ExtraLargeXL"
                // becomes "ExtraLarge", and the check below then appends the ellipsis.
                val displayValue = size.name.take(10)

                // Add ellipsis if there are more items or if text is truncated
                val finalText = if (sizes.size > 1 || size.name.length > 10) {
                    displayValue + "…"
                } else {
                    displayValue
                }
                textView.text = finalText
            } else {
                textView.setText(FilterGroup.SIZE.title)
            }
        }

        /**
         * Same rule as bindSizeSummary, but the shown text comes from the first color's filterCode
         * rather than a name, and the fallback is the COLOR title.
         */
        private fun bindColorSummary(viewBinding: BaseFilterButtonBinding, colors: List<ProductAggregations2.Color2>?) {
            val isSelected = !colors.isNullOrEmpty()
            setItemSelected(viewBinding, isSelected)

            val textView: TextView = viewBinding.textView
            if (isSelected) {
                colors!!
                val color = colors.first()
                val displayValue = color.filterCode.take(10)

                // Add ellipsis if there are more items or if text is truncated
                val finalText = if (colors.size > 1 || color.filterCode.length > 10) {
                    displayValue + "…"
                } else {
                    displayValue
                }
                textView.text = finalText
            } else {
                textView.setText(FilterGroup.COLOR.title)
            }
        }

        /**
         * Same rule again for the OTHER group's flags, using the first flag's name and falling
         * back to the OTHER title.
         */
        private fun bindOtherSummary(viewBinding: BaseFilterButtonBinding, others: List<ProductAggregations2.Flag>?) {
            // Handle Other Section
            val isSelected = !others.isNullOrEmpty()
            setItemSelected(viewBinding, isSelected)

            val textView: TextView = viewBinding.textView

            if (isSelected) {
                others!!
                val other = others.first()
                val displayValue = other.name.take(10)

                // Add ellipsis if there are more items or if text is truncated
                val finalText = if (others.size > 1 || other.name.length > 10) {
                    displayValue + "…"
                } else {
                    displayValue
                }
                textView.text = finalText
            } else {
                textView.setText(FilterGroup.OTHER.title)
            }
        }

        /**
         * Shortens over-long title parts to their first ten characters plus three dots:
         * "Accessories" (eleven characters) becomes "Accessorie...", while a ten-character name
         * stays whole.
         */
        private fun truncateText(text: String): String {
            return if (text.length > 10) {
                text.substring(0, 10) + "..."
            } else {
                text
            }
        }
    }

    /**
     * The companion's helpers, for the observer callbacks that hold this item.
     */
    internal fun setItemSelected(viewBinding: BaseFilterButtonBinding, selected: Boolean) =
        Companion.setItemSelected(viewBinding, selected)

    /**
     * Qualified with Companion because an unqualified call inside this member would resolve to the
     * member itself and recurse.
     */
    internal fun bindColorSummary(viewBinding: BaseFilterButtonBinding, colors: List<ProductAggregations2.Color2>?) =
        Companion.bindColorSummary(viewBinding, colors)

    /**
     * Delegates to the companion size renderer under a different name, so no qualification is
     * needed.
     */
    internal fun bindSummary(viewBinding: BaseFilterButtonBinding, sizes: List<ProductAggregations2.Size>?) =
        bindSizeSummary(viewBinding, sizes)

    /**
     * The summary of the OTHER group: its callback watches the selected flags (tagItems).
     */
    internal fun bindColors(viewBinding: BaseFilterButtonBinding, others: List<*>?) =
        bindOtherSummary(viewBinding, others?.filterIsInstance<ProductAggregations2.Flag>())

    // Store gender and category separately to build title
    internal var genderName: String? = null
    /**
     * Set only by bindCategory and cleared at the start of the TAXONOMY branch of bind;
     * updateTitle reads it alongside genderName.
     */
    private var categoryName: String? = null

    /**
     * The row counts as selected when either a category or a brandFilter value exists, so choosing
     * only the first level still highlights it. The category name is kept only when a category was
     * passed, and then the title is rebuilt from all stored parts.
     */
    internal fun bindCategory(viewBinding: BaseFilterButtonBinding, category: ProductAggregations2.Taxonomy?) {
        val isSelected = category != null || productListViewModel.brandFilter.get() != null
        setItemSelected(viewBinding, isSelected)

        categoryName = if (isSelected && category != null) category.name else null
        updateTitle(viewBinding)
    }

    /**
     * Internal so code holding this item can set them and then call updateTitle; bind fills this
     * one from ageFilter and the next one from ratingFilter.
     */
    internal var subcategoryName: String? = null
    internal var additionalSubcategoryName: String? = null

    /**
     * With no stored part, the text is the gender-and-category header when showGenderHeader is
     * set. Failing that, it is the truncated taxonomy path name, or else the plain category label.
     * Otherwise only the gender and the deepest set level are joined: gender "Women", category
     * "Tops" and subcategory "T-Shirts" give "Women > T-Shirts", and the category level is
     * dropped.
     */
    internal fun updateTitle(viewBinding: BaseFilterButtonBinding) {
        val context = viewBinding.root.context
        val currentViewModel = productListViewModel as? ProductListViewModel
        // Any view model that is not a ProductListViewModel, or a missing path, yields an empty
        // default title.
        val defaultTitle = currentViewModel?.taxonomyPath?.name ?: ""
        val activeParts = listOfNotNull(genderName, categoryName, subcategoryName, additionalSubcategoryName)

        if (activeParts.isEmpty()) {
            // Nothing selected
            if (showGenderHeader) {
                // Show Gender > Category
                viewBinding.textView.text = "${context.getString(R.string.text_gender)} > ${context.getString(R.string.text_category)}"
            } else if (defaultTitle.isNotEmpty()) {
                // Use the default title from the view model
                viewBinding.textView.text = truncateText(defaultTitle)
            } else {
                // Fallback to empty state
                viewBinding.textView.text = context.getString(R.string.text_category)
            }
        } else {
            // Show selected levels by joining with >
            val gender = genderName?.let { truncateText(it) }
            var category = categoryName?.let { truncateText(it) }
            val subcategory = subcategoryName?.let { truncateText(it) }
            val additional = additionalSubcategoryName?.let { truncateText(it) }

            // Fall back to "Category" only if no gender is selected either
            if (gender.isNullOrEmpty() && category.isNullOrEmpty()) {
                // When neither gender nor category has text, the placeholder label keeps the title
                // from being blank. A set subcategory or additional level still wins below, so
                // subcategory "Shirts" alone shows "Shirts".
                category = context.getString(R.string.text_category)
            }

            // Show only the deepest selected level after the gender
            val deepestLevel = additional ?: subcategory ?: category

            // listOfNotNull drops a missing gender, so gender "Men" with no deeper level shows
            // just "Men".
            viewBinding.textView.text = listOfNotNull(gender, deepestLevel).joinToString(" > ")
        }
    }

    /**
     * Expects the low bound at index 0 and the high bound at index 1; fewer than two entries means
     * nothing is selected.
     */
    internal fun bindPriceSummary(viewBinding: BaseFilterButtonBinding, priceProducts: List<ProductAggregations2.Price2>?) {
        val low = priceProducts?.getOrNull(0)
        val high = priceProducts?.getOrNull(1)

        // The full default span counts as unselected: low 0 with a high entry flagged isMax shows
        // the plain PRICE title, while low 1000 with the same high shows a range.
        val noSelection = low == null || high == null || (low.value == 0f && high.isMax)
        val isSelected = !noSelection
        setItemSelected(viewBinding, isSelected)

        // True exactly when isSelected is, since a selection already needs two entries; the
        // indexed reads below rely on that.
        val hasRange = !priceProducts.isNullOrEmpty() && isSelected
        val textView: TextView = viewBinding.textView

        if (hasRange) {
            priceProducts!!
            val low = priceProducts[0]
            val high = priceProducts[1]

            textView.text = viewBinding.root.context.getString(
                R.string.price_range_subtitle,
                formatPrice(viewBinding.root.context, low),
                formatPrice(viewBinding.root.context, high)
            )
        } else {
            textView.setText(FilterGroup.PRICE.title)
        }
    }

    /**
     * A bound whose value equals Float.MAX_VALUE is shown with the open-ended max label instead of
     * a number; other values are formatted for the item's region by format2.
     */
    private fun formatPrice(context: Context, price: ProductAggregations2.Price2): String {
        return if (price.value == Float.MAX_VALUE) {
            context.getString(R.string.text_app_price_max)
        } else {
            price.format2(region)
        }
    }

    /**
     * Keyed by FilterType so unbind can look up the exact callback instance bind added to each
     * observable; a later bind replaces the entry under the same key.
     */
    private val sectionObservers = mutableMapOf<FilterType, Observable.OnPropertyChangedCallback>()

    override fun getLayout() = R.layout.cell_filter_item

    /**
     * Removes each stored callback from the same observable bind attached it to, chosen by the
     * same group. The FilterType keys must stay paired with those observables in both methods, or
     * a callback stays attached to the view model and keeps writing to a recycled binding.
     */
    override fun unbind(viewHolder: BindingViewHolder<ViewDataBinding>) {
        viewHolder as BindingViewHolder
        if (sectionObservers.isNotEmpty()) {
            when (filterSectionType) {
                FilterGroup.TAXONOMY -> {
                    sectionObservers[FilterType.GENDER]?.let { productListViewModel.brandFilter.removeOnPropertyChangedCallback(it) }
                    sectionObservers[FilterType.CATEGORY]?.let { productListViewModel.genderFilter.removeOnPropertyChangedCallback(it) }
                    sectionObservers[FilterType.SUBCATEGORY]?.let { productListViewModel.ageFilter.removeOnPropertyChangedCallback(it) }
                    sectionObservers[FilterType.ADDITIONAL_SUBCATEGORY]?.let { productListViewModel.ratingFilter.removeOnPropertyChangedCallback(it) }
                }
                FilterGroup.STORE -> sectionObservers[FilterType.STORE]?.let { productListViewModel.fulfillmentTypeObservable.removeOnPropertyChangedCallback(it) }
                FilterGroup.COLOR -> sectionObservers[FilterType.COLOR]?.let { productListViewModel.categoryItems.removeOnPropertyChangedCallback(it) }
                FilterGroup.PRICE -> sectionObservers[FilterType.PRICE]?.let { productListViewModel.priceRanges.removeOnPropertyChangedCallback(it) }
                FilterGroup.SIZE ->  sectionObservers[FilterType.SIZE]?.let { productListViewModel.sizeItems.removeOnPropertyChangedCallback(it) }
                FilterGroup.OTHER ->  sectionObservers[FilterType.OTHER]?.let { productListViewModel.tagItems.removeOnPropertyChangedCallback(it) }
            }
        }
        super.unbind(viewHolder)
    }

    /**
     * Requires the binding to be a BaseFilterButtonBinding; any other type throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as BaseFilterButtonBinding
        // Passing the group and view model into the binding variables lets the layout's own
        // expressions read them.
        binding.sectionType = filterSectionType
        binding.viewModel = productListViewModel

        when (filterSectionType) {
            FilterGroup.TAXONOMY -> {
                // TAXONOMY watches four observables, one per level, each with its own callback
                // under a distinct key so unbind can detach all four.
                PriceFilterChangeCallback(productListViewModel.brandFilter, this, binding).also {
                    productListViewModel.brandFilter.addOnPropertyChangedCallback(it)
                    sectionObservers[FilterType.GENDER] = it
                }
                PriceFilterBindingCallback(productListViewModel.genderFilter, this, binding).also {
                    productListViewModel.genderFilter.addOnPropertyChangedCallback(it)
                    sectionObservers[FilterType.CATEGORY] = it
                }
                ColorFilterChangeCallback(productListViewModel.ageFilter, this, binding).also {
                    productListViewModel.ageFilter.addOnPropertyChangedCallback(it)
                    sectionObservers[FilterType.SUBCATEGORY] = it
                }
                SizeFilterChangeCallback(productListViewModel.ratingFilter, this, binding).also {
                    productListViewModel.ratingFilter.addOnPropertyChangedCallback(it)
                    sectionObservers[FilterType.ADDITIONAL_SUBCATEGORY] = it
                }
            }
            FilterGroup.STORE -> StockStatusCallback(
                productListViewModel.fulfillmentTypeObservable,
                this, binding
            ).also {
                productListViewModel.fulfillmentTypeObservable.addOnPropertyChangedCallback(it)
                sectionObservers[FilterType.STORE] = it
            }
            FilterGroup.COLOR -> ListFilterChangeCallback(productListViewModel.categoryItems, this, binding).also {
                productListViewModel.categoryItems.addOnPropertyChangedCallback(it)
                sectionObservers[FilterType.COLOR] = it
            }
            FilterGroup.PRICE -> ListFilterBindingCallback(productListViewModel.priceRanges, this, binding).also {
                productListViewModel.priceRanges.addOnPropertyChangedCallback(it)
                sectionObservers[FilterType.PRICE] = it
            }
            FilterGroup.SIZE -> SizeSelectionCallback(productListViewModel.sizeItems, this, binding).also {
                productListViewModel.sizeItems.addOnPropertyChangedCallback(it)
                sectionObservers[FilterType.SIZE] = it
            }
            FilterGroup.OTHER -> ColorSelectionCallback(productListViewModel.tagItems, this, binding).also {
                productListViewModel.tagItems.addOnPropertyChangedCallback(it)
                sectionObservers[FilterType.OTHER] = it
            }
        }

        if (filterSectionType == FilterGroup.STORE) {
            updateStockStatus(binding, productListViewModel.fulfillmentTypeObservable.get())
        }

        // The callbacks only fire on later changes, so the current values are drawn here once per
        // bind.
        when (filterSectionType) {
            FilterGroup.STORE -> {
                updateStockStatus(binding, productListViewModel.fulfillmentTypeObservable.get())
            }
            // Stored names are reset first so values from an earlier binding of this item cannot
            // leak into the title. Each level is then re-applied in the order gender, category,
            // subcategory, additional, and the title is rebuilt after each one.
            FilterGroup.TAXONOMY -> {
                val gender = productListViewModel.brandFilter.get()
                val isGenderSelected = gender != null
                setItemSelected(binding, isGenderSelected)
                genderName = if (isGenderSelected && gender != null) gender.name else null
                categoryName = null
                subcategoryName = null
                additionalSubcategoryName = null
                updateTitle(binding)

                // bindCategory runs only when a category exists, so it never clears the highlight
                // set from brandFilter just above.
                productListViewModel.genderFilter.get()?.let {
                    bindCategory(binding, it)
                }

                // A set subcategory or additional level forces the highlight on even without a
                // gender.
                val age = productListViewModel.ageFilter.get()
                if (age != null) {
                    setItemSelected(binding, true)
                    subcategoryName = age.name
                    updateTitle(binding)
                }

                val rating = productListViewModel.ratingFilter.get()
                if (rating != null) {
                    setItemSelected(binding, true)
                    additionalSubcategoryName = rating.name
                    updateTitle(binding)
                }
            }
            FilterGroup.COLOR -> bindColorSummary(binding, productListViewModel.categoryItems.get())
            FilterGroup.PRICE -> bindPriceSummary(binding, productListViewModel.priceRanges.get())
            FilterGroup.SIZE -> bindSizeSummary(binding, productListViewModel.sizeItems.get())
            FilterGroup.OTHER -> bindOtherSummary(binding, productListViewModel.tagItems.get())
        }
    }

    /**
     * Update the selection state and the stock status text in the binding
     */
    fun updateStockStatus(
        binding: BaseFilterButtonBinding,
        inventory: InventoryCondition?
    ) {
        // isOnPdp is true when productInfo holds a value, and it switches which conditions count
        // as selected.
        val isOnPdp = productListViewModel.productInfo.get() != null
        // On that path only ONLINE_ONLY and STORE_ONLY highlight the row; elsewhere
        // STORE_AND_ONLINE and STORE_ONLY do.
        val isStoreSelected = if (isOnPdp) {
            // Selected when only online or only store stock is chosen
            inventory == InventoryCondition.ONLINE_ONLY || inventory == InventoryCondition.STORE_ONLY
        } else {
            // Selected if not "Online Store"
            inventory != InventoryCondition.ONLINE_ONLY
        }

        // A null condition never highlights the row, even though it passes the != ONLINE_ONLY test
        // on the second path.
        setItemSelected(binding, inventory != null && isStoreSelected)

        // The text depends only on the condition and not on isOnPdp: ONLINE_ONLY and null share
        // the online/store label.
        val textRes = when (inventory) {
            InventoryCondition.STORE_ONLY -> {
                // Show Selected Store's stock
                R.string.text_search_filter_selected_store_stock
            }
            InventoryCondition.STORE_AND_ONLINE -> {
                // Show all stocks
                R.string.text_search_filter_all_stock
            }
            else -> {
                // InventoryCondition.ONLINE_ONLY or null - Show Online/Store
                R.string.text_search_filter_online_store_stock
            }
        }
        binding.textView.setText(textRes)
    }
}
