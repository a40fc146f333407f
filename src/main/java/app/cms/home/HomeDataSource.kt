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
    /** Loads the message-box banner list, published on getTabsObservable. */
    fun loadHomeContent(): Completable

    fun saveTabOrder(genders: List<String>)

    val homeTabs: Observable<List<String>>

    fun getTickerObservable(): ObservableHide<TICKER_BUSINESS_MODEL>

    /** The membership ticker, as getTickerObservable gives it (the name the home presenters use). */
    fun getFeaturedTabs(): ObservableHide<TICKER_BUSINESS_MODEL> = getTickerObservable()

    fun loadPageContent(version: String?): Completable

    fun saveTab(ticker: String)

    fun loadMembershipBanner(): Completable

    fun loadCategoryTabs(): Completable

    fun loadTabContent(gender: String): Completable

    fun loadTabStore(gender: String): Observable<Pair<String, CATEGORY_BUSINESS_MODEL>>

    fun getHomeStore(): Observable<Pair<List<String>, LIST_BUSINESS_MODEL>>

    /** The message-box banner list loaded by loadHomeContent. */
    fun getTabsObservable(): ObservableHide<LIST_BUSINESS_MODEL>

    fun getTabScheduler(): Observable<String>

    fun getTabs(): Completable

    fun getCategoryTabs(): ObservableHide<BANNER_BUSINESS_MODEL>

    fun getCategoryScheduler(): Observable<Pair<List<String>, Boolean>>

    /** Deletes the stored home file. */
    fun clearCache(): Completable
}
