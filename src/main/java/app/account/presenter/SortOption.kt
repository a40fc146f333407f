/*
 * Sort choices, each pairing a numeric value from 0 to 4 with the string resource shown as its
 * label.
 */
package app.account.presenter

import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

enum class SortOption(
    val value: Int,
    @StringRes val label: Int
) {
    RECOMMENDED(0, R.string.text_sort_byrecommend),
    NEW(1, R.string.text_sort_bynew),
    LOWEST_PRICE(2, R.string.text_sort_bylowprice),
    HIGHEST_PRICE(3, R.string.text_sort_byhightprice),
    RATING(4, R.string.text_sort_byreview);

    companion object
}
