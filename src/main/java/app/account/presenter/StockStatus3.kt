/*
 * Describes each stock status by its raw numeric code, an availability flag, the string resource
 * for its label, a pre-order flag and an optional inventory icon.
 */
package app.account.presenter

import com.dorritor.kr.catalogue.R

enum class StockStatus3(
    val rawValue: Int,
    val isAvailable: Boolean,
    val stockTextResId: Int,
    val isPreOrder: Boolean,
    val iconResId: Int?
) {
    /**
     * Besides UNKNOWN, this is the only status with isAvailable false.
     */
    OUT_OF_STOCK(
        1,
        false,
        R.string.text_online_store_inventory_status_out_of_stock,
        false,
        R.drawable.icn_inventory_outofstock
    ),
    /**
     * Only codes 1 to 3 carry an icon; the others pass null.
     */
    LOW_STOCK(2, true, R.string.text_lowstock, false, R.drawable.icn_inventory_few),
    IN_STOCK(3, true, R.string.text_instock, false, R.drawable.icn_inventory_available),
    BACK_ORDER_MAY_TRANSIT(4, true, R.string.text_back_order_may_happen, false, null),
    BACK_ORDER_WILL_TRANSIT(5, true, R.string.text_back_order_will_happen, false, null),
    /**
     * The only entry whose isPreOrder is true.
     */
    PRE_ORDER(6, true, R.string.ng_product, true, null),
    /**
     * Uses 99, which lies outside the run of codes 1 to 6.
     */
    UNKNOWN(99, false, R.string.text_product_not_carried, false, null);

    companion object
}
