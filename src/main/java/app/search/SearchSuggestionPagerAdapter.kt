/*
 * Supplies one SearchSuggestionFragment per tab, titled from the tab's string resource. It passes
 * the tab's list type under "search_suggestion_items", the key the fragment reads in onCreate.
 */
package app.search

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.productfilter.SearchSuggestionTab

class SearchSuggestionPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    /**
     * Count, titles and pages all come from this list, and assigning it does not by itself notify
     * the pager.
     */
    var tabs: List<SearchSuggestionTab> = listOf()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = context.getString(tabs[position].titleRes)

    override fun getItem(position: Int): Fragment {
        val listType = tabs[position].listType
        val fragment = SearchSuggestionFragment()
        val bundle = Bundle()
        bundle.putSerializable("search_suggestion_items", listType)
        fragment.arguments = bundle
        return fragment
    }
}
