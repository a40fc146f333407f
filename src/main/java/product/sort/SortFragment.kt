/*
 * Lets the user pick a SortOption and passes the choice to the parent fragment's view model.
 * Factory.create puts a SortType in the arguments, and onAttach reads it back to choose
 * ProductListViewModel or SearchViewModel. The overridden getters give the base class the labels,
 * the current index, a color and the button text. onSortSelected turns the chosen index back into
 * a SortOption, stores it, notifies the view model and dismisses.
 */
package product.sort

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.account.presenter.SortOption
import app.injection.MarkerInterface
import app.productlist2.ProductListBaseViewModel
import app.productlist2.ProductListViewModel
import app.productlist2.SearchViewModel
import app.ui.common.NotificationUseCase
import com.dorritor.kr.catalogue.R
import javax.inject.Inject
import androidx.databinding.ObservableField

class SortFragment : NotificationUseCase(), MarkerInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var parentViewModel: ProductListBaseViewModel

    private val applySortText by lazy { getString(R.string.text_apply_sort) }
    @get:JvmName("sortLabelsValue")
    private val sortLabels by lazy {
        // Labels follow SortOption.values() order, so a label's position equals its option's index
        // in onSortSelected.
        SortOption.values().map { getString(it.label) }
    }
    /**
     * Null when the view model holds no option. Being lazy, it is read once, so later changes to
     * sortOption are not reflected; if the third constant is stored, this is 2.
     */
    private val selectedSortIndex by lazy {
        val selectedSortEnum = parentViewModel.sortOption.value
        selectedSortEnum?.let { sort ->
            SortOption.values().indexOf(sort)
        }
    }
    @get:JvmName("sortRadioColorValue")
    private val sortRadioColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.sort_radio_button)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when the arguments lack the type, as happens if the
        // fragment was not built through Factory.create.
        val type = checkNotNull(arguments?.getSerializable(PARAM_TYPE)) as SortType
        when (type) {
            SortType.CATEGORY -> {
                // Scoping to parentFragment returns that fragment's view model instance rather
                // than a new one; checkNotNull throws when there is no parent.
                parentViewModel = ViewModelProvider(
                    checkNotNull(parentFragment),
                    viewModelFactory
                )[ProductListViewModel::class.java]
            }
            SortType.KEYWORD -> {
                parentViewModel = ViewModelProvider(
                    checkNotNull(parentFragment),
                    viewModelFactory
                )[SearchViewModel::class.java]
            }
        }
    }

    override fun getSelectedIndex(): Int? {
        return selectedSortIndex
    }

    override fun getSortLabels(): List<String> {
        return sortLabels
    }

    override fun getSortRadioColor(): Int {
        return sortRadioColor
    }

    override fun getApplyButtonText(): String {
        return applySortText
    }

    override fun onSortSelected(index: Int) {
        // An index outside SortOption.values() throws ArrayIndexOutOfBoundsException.
        val selectedSort = SortOption.values()[index]
        parentViewModel.sortOption.value = selectedSort
        parentViewModel.onSortChanged(selectedSort)
        dismiss()
    }

    object Factory {
        fun create(type: String): SortFragment {
            return SortFragment().apply {
                val sortType = SortType.fromString(type)
                arguments = bundleOf(
                    PARAM_TYPE to sortType
                )
            }
        }
    }

    enum class SortType {
        CATEGORY,
        KEYWORD;

        companion object {
            // Unknown values fall back to CATEGORY
            fun fromString(string: String): SortType {
                return when (string) {
                    TYPE_CATEGORY -> CATEGORY
                    TYPE_KEYWORD -> KEYWORD
                    else -> CATEGORY
                }
            }
        }
    }

    companion object {
        private const val PARAM_TYPE = "type"

        const val TYPE_CATEGORY = "category"
        const val TYPE_KEYWORD = "keyword"
        const val DEFAULT_INDEX = 0
    }
}

/**
 * The option an ObservableField holds, read and written as a property.
 */
private var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)
