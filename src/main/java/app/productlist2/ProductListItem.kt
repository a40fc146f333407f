package app.productlist2

import androidx.datastore.preferences.protobuf.f_2

/**
 * Holds one f_2; ProductItem2 qualifies because it extends f_2.
 */
data class ProductListItem(
    val layoutData: f_2
) {
    /** The item that this row shows. */
    val item: f_2 get() = layoutData
}
