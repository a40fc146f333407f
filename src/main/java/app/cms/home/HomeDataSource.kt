package app.cms.home

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * The CMS content of the home screens (HomeCmsRepository): the message-box banner list, the
 * membership ticker and banner, the gender tabs and their category pages. The load calls fetch
 * and publish; the observe calls give the published values.
 */
interface HomeDataSource<LIST_BUSINESS_MODEL, TICKER_BUSINESS_MODEL, CATEGORY_BUSINESS_MODEL, BANNER_BUSINESS_MODEL> {
    /** Loads the message-box banner list, published on getMessageBannersObservable. */
    fun loadMessageBanners(): Completable

    fun saveTabOrder(genders: List<String>)

    val homeTabs: Observable<List<String>>

    fun getTickerObservable(): ObservableHide<TICKER_BUSINESS_MODEL>

    /** The membership ticker, as getTickerObservable gives it (the name the home presenters use). */
    fun observeTicker(): ObservableHide<TICKER_BUSINESS_MODEL> = getTickerObservable()

    fun loadMembershipBanners(version: String?): Completable

    fun saveTicker(ticker: String)

    fun loadTicker(): Completable

    fun loadCategoryTabs(): Completable

    fun loadCategoryMenu(gender: String): Completable

    fun observeCategoryMenu(gender: String): Observable<Pair<String, CATEGORY_BUSINESS_MODEL>>

    fun getHomeStore(): Observable<Pair<List<String>, LIST_BUSINESS_MODEL>>

    /** The message-box banner list loaded by loadMessageBanners. */
    fun getMessageBannersObservable(): ObservableHide<LIST_BUSINESS_MODEL>

    fun observeSavedTicker(): Observable<String>

    fun hideHomeTutorial(): Completable

    fun getMembershipBannersObservable(): ObservableHide<BANNER_BUSINESS_MODEL>

    fun getCategoryScheduler(): Observable<Pair<List<String>, Boolean>>

    /** Deletes the stored home file. */
    fun clearCache(): Completable
}
