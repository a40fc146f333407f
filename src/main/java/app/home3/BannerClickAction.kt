/*
 * Click handler for a media banner: passes the banner's destination to the owning factory's view
 * model through onViewMoreClick.
 */
package app.home3

import app.catalogue.content.MediaBannerData
import kotlin.jvm.internal.Lambda

class BannerClickAction(val owner: HomeCellFactory) :
    Lambda<Unit>(1),
    Function1<
        MediaBannerData,
        Unit> {
    override fun invoke(banner: MediaBannerData) {
        owner.viewModel.onViewMoreClick(banner.destination)
    }
}
