/*
 * Filter categories of the store list, each carrying the string resource of its title.
 */
package store.list

import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

enum class FilterCategory(@StringRes val title: Int) {
    STORE_TYPE(R.string.text_store_type),
    STORE_SIZE(R.string.text_store_size),
    PARKING_LOT(R.string.text_parkinglot),
    PREFECTURE(R.string.text_prefecture)
}
