package app.message2

import app.catalogue.content.MediaBannerData
import app.catalogue.content.NormalBannerHorizontalListData
import io.reactivex.Observable

/*
 * The callbacks of the message box's banner row (BannerAdapter), bound to the fragment.
 */

/** Remembers the page that the banner row shows. */
class DeepLinkRouterX(private val fragment: MessageListFragment) :
    (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit {
    override fun invoke(bannerData: NormalBannerHorizontalListData, banner: MediaBannerData, index: Int) {
        fragment.bannerIndices[bannerData] = index
    }
}

/** The page that the banner row showed last, or null before it showed one. */
class MessageIndexLookup(private val fragment: MessageListFragment) :
    (NormalBannerHorizontalListData) -> Int? {
    override fun invoke(bannerData: NormalBannerHorizontalListData): Int? = fragment.bannerIndices[bannerData]
}

/** A tap on a banner opens its destination. */
class MessageClickHandler(private val fragment: MessageListFragment) : (MediaBannerData) -> Unit {
    override fun invoke(banner: MediaBannerData) {
        banner.destination?.let { fragment.openBannerDestination(it) }
    }
}

/** The banner row of the message box never changes its active state. */
object EmptyObservableSupplier : () -> Observable<Int> {
    override fun invoke(): Observable<Int> = Observable.empty()
}

/** The banner row is the first row of the message box. */
object ZeroSupplier : () -> Int {
    override fun invoke(): Int = 0
}
