/*
 * Reads back the index stored in cardMap for a list item, using the same key: a copy with origin
 * set to pendingLocation.
 */
package app.home3

import app.catalogue.content.NormalBannerHorizontalListData
import kotlin.jvm.internal.Lambda

class BannerIndexLookup(val owner: HomeCellFactory) :
    Lambda<Int?>(1),
    Function1<
        NormalBannerHorizontalListData,
        Int?> {
    override fun invoke(item: NormalBannerHorizontalListData) =owner.viewModel.run {
        cardMap[item.copy(origin = pendingLocation)] as Int?

    }
}
