/*
 * Takes member banner data paired with app config and groups the banners by membership status. It
 * picks the group for the user's current status and rebuilds the view model's banner list and
 * handler list from that group. Each card becomes a PromotionBanner, which is filled only when
 * promotions are not hidden and the card has an image URL. The chosen list is then emitted on
 * productItems, and isBusy is set from config, login state and a feature flag.
 */
package app.home4

import app.startup.AppConfig
import app.member.MemberBannerBusinessModel
import com.dorritor.ja.catalogue.ext.ensureHttps
import kotlin.jvm.internal.Lambda
import provision.MembershipCard
import provision.MembershipStatus
import java.util.LinkedHashMap
import payment.PayRemoteConfigEntity

class BannerListUpdater(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Pair<MemberBannerBusinessModel, AppConfig>) -> Unit {
    override fun invoke(value: Pair<MemberBannerBusinessModel, AppConfig>) {
        val (memberBanner, config) = value
        val bannerStatusMap = memberBanner.banners
        with(viewModel) {
            // Group the banners by the membership status their key stands for; unknown keys are skipped
            val filteredBanner = LinkedHashMap<MembershipStatus, List<MembershipCard>>()
            // Each key is compared with each status's value, and a key that matches none of the
            // three is dropped.
            for ((key, cards) in bannerStatusMap) {
                when (key) {
                    MembershipStatus.UNLINKED.value -> filteredBanner[MembershipStatus.UNLINKED] = toMembershipCards(cards)
                    MembershipStatus.REGISTERED.value -> filteredBanner[MembershipStatus.REGISTERED] = toMembershipCards(cards)
                    MembershipStatus.UNREGISTERED.value -> filteredBanner[MembershipStatus.UNREGISTERED] = toMembershipCards(cards)
                }
            }
            // A logged-in user gets REGISTERED or UNREGISTERED, depending on registration state,
            // and a logged-out user gets UNLINKED.
            val membershipStatus = if (paymentDataManager.isLoggedIn) {
                if (paymentDataManager.registrationState().isEnabled()) MembershipStatus.REGISTERED else MembershipStatus.UNREGISTERED
            } else MembershipStatus.UNLINKED
            val hidePromotion = paymentDataManager.paymentAccountState.hidden
            // When no group matches the status, the list is empty, so both lists end up cleared
            // and hasBanners is false.
            val bannerList = filteredBanner[membershipStatus] ?: emptyList()
            val bannerListSize = bannerList.size
            // Both lists are cleared before refilling so that position i in banners and
            // bannerItemHandlers lines up with card i of bannerList.
            banners.clear()
            bannerItemHandlers.clear()
            hasBanners.set(bannerListSize > 0)
            bannerList.forEachIndexed { index, card ->
                banners.add(PromotionBanner())
                val imageUrl = card.imageUrl
                // The banner just added sits at index only because banners was cleared above.
                val banner = banners[index]
                // A banner whose image URL is null or empty, or whose promotions are hidden, is
                // blanked and made invisible but still keeps its slot.
                if (!hidePromotion && !imageUrl.isNullOrEmpty()) {
                    banner.image.set(imageUrl.ensureHttps())
                    banner.url.set(card.linkUrl)
                    banner.visible.set(true)
                } else {
                    banner.image.set("")
                    banner.url.set("")
                    banner.visible.set(false)
                }
                // The handler at index i is paired with banners[i].
                bannerItemHandlers.add(index, BannerItemHandler(viewModel, index))
            }
            productItems.onNext(bannerList)
            // isBusy is true only when membership is enabled in config, the user is logged in and
            // the member banner flag is on.
            val isMemberBannerRefreshEnabled = config.membershipEnabled && paymentDataManager.isLoggedIn && featureFlagsConfiguration.isMemberBannerEnabled()
            isBusy.set(isMemberBannerRefreshEnabled)
        }
    }
}

/** Membership banners stay blank and hidden while pay is under maintenance. */
private val PayRemoteConfigEntity.hidden: Boolean
    get() = payMaintenanceState
