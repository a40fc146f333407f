/*
 * Fills the taxonomy section of the filter list: four option fields for gender, category,
 * subcategory and additional subcategory, each set from a Taxonomy list and a selected id. Each
 * bind method builds two parallel lists, labels and ids, that start with an "all" entry whose id
 * is null, and sets a CategoryOptionClickListener holding them on the field. bind wires the view
 * model's enabled flags to callbacks that enable the category field or show and hide the
 * subcategory fields. The bind methods and setFilterText use the lateinit bindings and strings
 * that bind sets, so bind must run first.
 */
package app.search.filter

import com.xwray.groupie.Item as AdapterItemBase
import app.binding.CellFilterExpandableBinding
import app.binding.ViewSearchFilterTaxonomyBinding
import app.filter.model.ProductAggregations2.Taxonomy
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import com.dorritor.ja.catalogue.ext.indexOfFirstOrNull
import com.dorritor.ja.catalogue.ext.setVisibleOrGone
import com.dorritor.kr.catalogue.R

class TaxonomyFilterItem(
        val viewModel2: FilterViewModel,
        val tag: FilterType,
        isExpandedByDefault: Boolean,
        val isHighlighted: Boolean,
        val isDisabled: Boolean,
        val label: String?) : ExpandableFilterItem(viewModel2, R.layout.view_search_filter_taxonomy, FilterGroup.TAXONOMY, isExpandedByDefault) {
    /**
     * Set in bind from the inflated content, so any method that touches a field before the first
     * bind throws.
     */
    lateinit var contentBinding: ViewSearchFilterTaxonomyBinding
    /**
     * Loaded in bind; setFilterText and the category logic read and compare against these strings,
     * so they must be set before either runs.
     */
    lateinit var allString: String
    lateinit var categoryDisabledString: String
    /**
     * Undo actions for the callbacks added in the last bind, run and cleared at the start of the
     * next bind, so rebinding never leaves two callbacks on one observable.
     */
    private val callbackRemovals = mutableListOf<() -> Unit>()

    fun setFilterText(filterType: FilterType, text: String?) {
        // A null text means no selection, shown as the "all" label.
        val fixedText = text ?: allString
        // Types other than the four taxonomy fields are ignored.
        when (filterType) {
            FilterType.GENDER -> contentBinding.spinnerGender.text = fixedText
            FilterType.CATEGORY -> contentBinding.spinnerCategory.text = fixedText
            FilterType.SUBCATEGORY -> contentBinding.spinnerSubcategory.text = fixedText
            FilterType.ADDITIONAL_SUBCATEGORY -> contentBinding.spinnerSubcategoryAdditional.text = fixedText
            else -> Unit
        }
    }

    fun updateCategoryEnabled(enabled: Boolean) {
        contentBinding.spinnerCategory.isEnabled = enabled
        contentBinding.categoryLabel.isEnabled = enabled
        // When the field is enabled again, the disabled message is replaced by "all", but a real
        // selection text is left as it is.
        if (enabled && contentBinding.spinnerCategory.text == categoryDisabledString) {
            contentBinding.spinnerCategory.text = allString
        }
        // Disabling always overwrites the text with the message, and bindCategory checks for that
        // text to skip rebinding.
        if (!enabled) {
            contentBinding.spinnerCategory.text = categoryDisabledString
        }
    }

    fun bindAdditionalSubcategory(contents: List<Taxonomy>, selectedId: Int?) {
        // This is the position in the options list: the index of the match plus one for the
        // leading "all" entry, or 0 ("all") when selectedId is null or not found. For ids [10, 20,
        // 30] and selectedId 20 it gives 2.
        val initPosition = contents.indexOfFirstOrNull {
            selectedId != null && it.id == selectedId
        }?.let { it + 1 } ?: 0

        val selectedText =
                contents.firstOrNull {
                    selectedId != null && it.id == selectedId
                }?.name ?: allString
        // The "all" entry comes first, so positions are shifted by one.
        val textList = listOf(allString) + contents.map {
            it.name
        }

        // Ids line up with textList; for the example above this is [null, 10, 20, 30], so position
        // 2 maps to 20 and position 0 to null.
        val valueList = listOf(null) + contents.map { it.id }
        contentBinding.spinnerSubcategoryAdditional.also {
            it.text = selectedText
        }.apply {
            // Apart from the target field, the last argument is the only thing that differs
            // between the four bind methods.
            setOnClickListener(CategoryOptionClickListener(this@TaxonomyFilterItem, initPosition, textList, valueList, 2))
        }
    }

    /** The categories of the list given (TaxonomySelectionUpdater), as [bindCategory] shows them. */
    fun setCategoryItems(contents: List<*>, selectedId: Int?) = bindCategory(contents.filterIsInstance<Taxonomy>(), selectedId)

    fun bindCategory(contents: List<Taxonomy>, selectedId: Int?) {
        // While the category field shows the disabled message, new category lists are ignored so
        // that the message stays.
        if (contentBinding.spinnerCategory.text == categoryDisabledString) {
            return
        }
        val initPosition = contents.indexOfFirstOrNull {
            selectedId != null && it.id == selectedId
        }?.let { it + 1 } ?: 0

        val selectedText = contents.firstOrNull {
            selectedId != null && it.id == selectedId
        }?.name ?: allString
        val textList = listOf(allString) + contents.map {
            it.name
        }
        val valueList = listOf(null) + contents.map { it.id }
        contentBinding.spinnerCategory.also {
            it.text = selectedText
        }.apply {
            setOnClickListener(CategoryOptionClickListener(this@TaxonomyFilterItem, initPosition, textList, valueList, 0))
        }
    }

    /**
     * Same steps as bindCategory, without the disabled check, for the gender field.
     */
    fun bindGender(contents: List<Taxonomy>, selectedId: Int?) {
        val initPosition = contents.indexOfFirstOrNull {
            selectedId != null && it.id == selectedId
        }?.let { it + 1 } ?: 0

        val selectedText = contents.firstOrNull {
            selectedId != null && it.id == selectedId
        }?.name ?: allString
        val textList = listOf(allString) + contents.map {
            it.name
        }
        val valueList = listOf(null) + contents.map { it.id }
        contentBinding.spinnerGender.also {
            it.text = selectedText
        }.apply {
            setOnClickListener(CategoryOptionClickListener(this@TaxonomyFilterItem, initPosition, textList, valueList, 1))
        }
    }

    /**
     * Same steps again for the subcategory field, which bind shows or hides by the view model's
     * subcategory flag.
     */
    fun bindSubcategory(contents: List<Taxonomy>, selectedId: Int?) {

        val initPosition = contents.indexOfFirstOrNull {
            selectedId != null && it.id == selectedId
        }?.let { it + 1 } ?: 0

        val selectedText = contents.firstOrNull {
            selectedId != null && it.id == selectedId
        }?.name ?: allString
        val textList = listOf(allString) + contents.map {
            it.name
        }
        val valueList = listOf(null) + contents.map { it.id }
        contentBinding.spinnerSubcategory.also {
            it.text = selectedText
        }.apply {
            setOnClickListener(CategoryOptionClickListener(this@TaxonomyFilterItem, initPosition, textList, valueList, 3))
        }
    }

    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        // Items match only by tag, so the adapter treats any two taxonomy items with the same
        // FilterType as the same row.
        return (other as? TaxonomyFilterItem)?.let {
            it.tag == tag
        } ?: false
    }

    override fun bind(viewBinding: CellFilterExpandableBinding, position: Int) {
        // This must run first, because it stores binding and inflates the content stub whose
        // binding is cast below.
        super.bind(viewBinding, position)
        contentBinding = binding.content.binding as ViewSearchFilterTaxonomyBinding
        contentBinding.isHighlighted = isHighlighted
        contentBinding.isDisabled = isDisabled
        contentBinding.label = label
        allString = binding.root.context.getString(R.string.text_all)
        categoryDisabledString = binding.root.context.getString(R.string.text_search_filter_select_category_message_01)
        // Callbacks left from an earlier bind are removed before new ones are added.
        callbackRemovals.forEach { it() }
        callbackRemovals.clear()
        // The category flag drives enabling through FilterEnabledCallback. The current value is
        // applied right away, because the callback only fires on later changes.
        viewModel2.getFilterEnabled(FilterType.CATEGORY).also {
            val callback = FilterEnabledCallback(it, this)
            it.addOnPropertyChangedCallback(callback)
            callbackRemovals.add { it.removeOnPropertyChangedCallback(callback) }
        }.also {
            // This runs after both strings are loaded, because updateCategoryEnabled reads them.
            updateCategoryEnabled(it.get())
        }
        viewModel2.getFilterEnabled(FilterType.SUBCATEGORY).also {
            val callback = SubcategoryTextCallback(it, this@TaxonomyFilterItem)
            it.addOnPropertyChangedCallback(callback)
            callbackRemovals.add { it.removeOnPropertyChangedCallback(callback) }
        }.also {
            // The initial visibility comes from the current flag; later changes reach the field
            // through the callback added above.
            contentBinding.spinnerSubcategory.setVisibleOrGone(it.get())
        }

        viewModel2.getFilterEnabled(FilterType.ADDITIONAL_SUBCATEGORY).also {
            val callback = AdditionalSubcategoryTextCallback(it, this@TaxonomyFilterItem)
            it.addOnPropertyChangedCallback(callback)
            callbackRemovals.add { it.removeOnPropertyChangedCallback(callback) }
        }.also {
            contentBinding.spinnerSubcategoryAdditional.setVisibleOrGone(it.get())
        }

        // Pushes the data binding values set above (highlight, disabled, label) to the views now,
        // rather than on the next frame.
        viewBinding.executePendingBindings()
    }
}
