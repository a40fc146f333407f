/*
 * Callback that acts only when the received position equals the adapter's myPosition(). It then
 * reads the current index from bannerData and passes that item and index to onBannerPageSelected.
 */
package app.productlist

import app.catalogue.content.NormalBannerHorizontalListData

/**
 * ItemSelectionHandler class.
 */
internal class ItemSelectionHandler(
    private val owner: BannerAdapter
) : (Int?) -> Unit {

    // kotlin.jvm.functions.Function1<? super java.lang.Integer, kotlin.Unit>

    override fun invoke(integer: Int?) {
        // A null position never matches here unless myPosition() is also null.
        if (owner.myPosition() == integer) {
            val data: NormalBannerHorizontalListData = owner.bannerData
            if (data.listItems.isNotEmpty()) {
                owner.currentBannerIndex(data)?.let { position ->
                    if (data.listItems.size > position) {
                        val item = data.listItems[position]
                        owner.onBannerPageSelected(
                            data,
                            item,
                            position
                        )
                    }
                }
            }
        }
    }
}
