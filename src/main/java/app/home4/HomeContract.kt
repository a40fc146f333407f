/*
 * Declares the home screen's view-model contract on top of StreamsHolder. Refresh methods start
 * loads whose results arrive through the matching observe or get streams, while the list methods
 * return menu, icon and section lists directly.
 */
package app.home4

import app.account.presenter.StreamsHolder
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface HomeContract: StreamsHolder {
    fun refreshTicker()
    fun getTicker(): Observable<TickerBusinessModel>
    fun getCouponCount(): Observable<Int>
    fun refreshMembershipBanners()
    fun getIconList(useStoreIcons: Boolean): List<HomeMenuItem>
    fun observeTickerMessage(): Observable<String>
    fun observeBadgeCount(): Single<Long>
    fun getHomeSections(): List<GalleryAdapter>
    fun saveTicker(ticker: String)
    fun getMenuItems(): List<HomeMenuItem>
    fun observeMemberId(): Observable<String>
    fun observeMembershipBanners(): Observable<MemberBannerBusinessModel>
    fun fetchMemberId(callback: () -> Unit)
}
