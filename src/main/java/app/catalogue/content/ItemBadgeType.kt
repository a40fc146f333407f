/*
 * Enumerates product badges. Each badge ties a key string to a string resource, an icon drawable
 * and a flag that marks badges from the personalization store.
 */
package app.catalogue.content

import com.dorritor.kr.catalogue.R

enum class ItemBadgeType(
  val key: String,
  val textRes: Int,
  val icon: Int,
  val isFromPersonalizationStore: Boolean = false
) {
    LIMITED_OFFER("limitedOffer", R.string.text_limited_offer, R.drawable.icn_limited),
    NEW_ARRIVALS("newArrivals", R.string.text_newarrivals, R.drawable.icn_new),
    DISCOUNT("discount", R.string.text_markdown_items, R.drawable.icn_pricedown),
    COMING_SOON("comingSoon", R.string.text_coming_soon, R.drawable.icn_calender),
    STORE_LIMITED("storeLimited", R.string.text_store_only, R.drawable.icn_ec_online_limited),
    STORE_SEARCH("storeSearch", R.string.text_store_search, R.drawable.icn_store),
    /**
     * An icon of zero marks a badge with no drawable, and these three entries set none.
     */
    PRE_ORDER("preOrder", R.string.text_item_preorder, 0),
    RESALE("reSale", R.string.text_item_resale, 0),
    /**
     * The key joins the two single keys with a comma, so only the exact combined string matches
     * it.
     */
    PRE_ORDER_AND_RESALE("preOrder,reSale", R.string.text_item_preorder_and_resale, 0),
    ONLINE_EXCLUSIVE("onlineExclusive", R.string.text_online_store_only, R.drawable.icn_ec_online_limited),
    ONLINE_EARLY_ACCESS("onlineEarlyAccess", R.string.text_presale, R.drawable.icn_ec_online_limited),

    /**
     * These reuse the keys of LIMITED_OFFER, NEW_ARRIVALS and DISCOUNT and differ only by text,
     * the missing icon and the flag. A first-match search over values() by key alone returns the
     * earlier entry.
     */
    LIMITED_OFFER_PERSONALIZATION("limitedOffer", R.string.text_personalization_frequently_visited_store_limited_offer, 0, true),
    NEW_ARRIVALS_PERSONALIZATION("newArrivals", R.string.text_personalization_frequently_visited_store_new_arrivals, 0, true),
    DISCOUNT_PERSONALIZATION("discount", R.string.text_personalization_frequently_visited_store_sale, 0, true);

  companion object
}
