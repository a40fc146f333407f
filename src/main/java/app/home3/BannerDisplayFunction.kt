/*
 * Runs when a banner is shown. It stores the banner's index in the view model's cardMap, keyed by
 * a copy of the list item whose origin is set to pendingLocation. It then logs a display_banner
 * analytics event.
 */
package app.home3

import app.catalogue.content.DefaultDestination
import app.catalogue.content.MediaBannerData
import app.catalogue.content.NormalBannerHorizontalListData
import kotlin.jvm.internal.Lambda

class BannerDisplayFunction(val owner: HomeCellFactory) :
    Lambda<Unit>(3),
    Function3<
        NormalBannerHorizontalListData,
        MediaBannerData,
        Int,
        Unit> {
    override fun invoke(
        item: NormalBannerHorizontalListData,
        banner: MediaBannerData,
        index: Int) {
        owner.viewModel.apply {
            cardMap[item.copy(origin = pendingLocation)] = index
            val destination = banner.destination
            // A null destination is not a DefaultDestination, so it still logs, with an empty
            // category and label from orEmpty.
            if (destination !is DefaultDestination) {
                firebaseAnalyticsManager.logCategoryUaEvent(
                    destination?.eventCategory.orEmpty(),
                    "display_banner",
                    destination?.eventLabel.orEmpty())
            }
        }
    }
}
