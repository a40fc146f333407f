/*
 * Feeds a pager where each tab becomes a new MessagePagerAdapter fragment. The fragment's
 * arguments carry that tab's identifiers, filters, position, screen context and store selection
 * scenario. FragmentStatePagerAdapter calls getItem whenever it needs a page. setPrimaryItem
 * reports page changes to listener, and currentPosition filters out repeated reports of the same
 * page.
 */
package app.productlist

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.productfilter.SearchSuggestType
import app.productlist2.ProductTabList
import storeselection.StoreSelectionKey

/**
 * Pager adapter that creates a product list page for each tab.
 */
class TabPagerAdapter(fm: FragmentManager,
                      private val searchKind: SearchSuggestType?,
                      private val tabItems: List<ProductTabList.Item>,
                      private val fromCategory: Boolean,
                      private val storeSelectionScenario: StoreSelectionKey
) :
    FragmentStatePagerAdapter(fm) {

    // Notified when the selected page changes.
    interface PageSelectionListener {
        fun onPageSelected(position: Int)
    }
    var listener: PageSelectionListener? = null

    /**
     * Starting at -1 means the first setPrimaryItem call notifies the listener, even for position
     * 0.
     */
    private var currentPosition = -1

    override fun getCount(): Int = tabItems.size

    override fun getPageTitle(position: Int): CharSequence = tabItems[position].tabName

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // setPrimaryItem can run repeatedly for the same page. Calls with 2, 2, 3 notify the
        // listener only for 2 and 3.
        if (position != currentPosition) {
            currentPosition = position
            listener?.onPageSelected(position)
        }
    }

    override fun getItem(position: Int): Fragment {
        val category = tabItems[position]
        val tabName = category.tabName

        val fragment = MessagePagerAdapter()
        val extras = Bundle().apply {
            searchKind?.let {
                putSerializable("search_kind", it)
            }

            tabName?.let { putString("tabName", it) }
            // The optional keys are written only when present, so a reader sees an absent key
            // rather than a null value. The ids are stored as ints through toInt().
            if(category.subCategoryName != null)
                putString("subCategoryName", category.subCategoryName)
            if (category.targetKey != null) {
                putString("target_key", category.targetKey!!)
            }
            if (category.genderId != null) {
                putInt("genderId", category.genderId!!.toInt())
            }
            if (category.classId != null) {
                putInt("classId", category.classId!!.toInt())
            }
            if (category.categoryId != null) {
                putInt("categoryId", category.categoryId!!.toInt())
            }
            if (category.subcategoryId != null) {
                putInt("subCategoryId", category.subcategoryId!!.toInt())
            }

            category.category?.let {
                putString("category", it)
            }

            putInt("position", position)
            // fromCategory picks "Category", and anything else gives "Other".
            putString("screenContext", if (fromCategory) "Category" else "Other")
            putParcelable(
                "store_selection_scenario",
                storeSelectionScenario
            )
            // The filters are written even when they are null.
            putParcelable("filter", category.filters)
        }
        fragment.arguments = extras
        return fragment
    }
}
