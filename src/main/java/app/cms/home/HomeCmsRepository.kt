/*
 * Loads the home screen's CMS content and publishes each kind on its own subject: tab pages,
 * per-gender category menus, message banners, a membership ticker and membership banners. It also
 * keeps the ticker text and a tutorial flag in SharedPreferences. Each load method returns a
 * completable that runs a remote request and converts the response through the matching mapper. As
 * a side effect of success, it emits the result, which callers read through the matching observe
 * or get method. genders, set by saveTabOrder, decides which pages loadCategoryTabs requests, so
 * saveTabOrder has to run first.
 */
package app.cms.home

import android.content.SharedPreferences
import app.data.Converter
import app.data.SubjectCache
import app.data.logAndMapErrors
import com.quamenix.data.cms.entity.CmsInfoChildren
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import com.quamenix.data.cms.entity.CmsMembershipBannerSpa
import java.util.Locale
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Written by saveTicker and read back as the first value of observeSavedTicker.
 */
private const val KEY_TICKER = "key_ticker"
/**
 * Unset means true; only hideHomeTutorial ever writes it, and always writes false.
 */
private const val SHOW_HOME_TUTORIAL = "key_show_home_tutorial"
private const val PATH_MESSAGE = "/notification/message"
private const val PATH_MEMBERSHIP_INFO = "/app/membership/information"

class HomeCmsRepository<LIST_BUSINESS_MODEL,
    TICKER_BUSINESS_MODEL,
    CATEGORY_BUSINESS_MODEL : Any,
    BANNER_BUSINESS_MODEL> (
    private val local: HomeFileStorage,
    private val remote: CmsRemoteClient,
    private val cmsMapper: Converter<LIST_BUSINESS_MODEL, CmsInfoResultSpaList>,
    private val cmsToCategoryMapper: Converter<CATEGORY_BUSINESS_MODEL, LIST_BUSINESS_MODEL>,
    private val tickerMapper: Converter<TICKER_BUSINESS_MODEL, CmsInfoChildren>,
    private val bannerMapper: Converter<BANNER_BUSINESS_MODEL, CmsMembershipBannerSpa>,
    private val sharedPreferences: SharedPreferences,
    private val canaryMode: Boolean
) : HomeDataSource<LIST_BUSINESS_MODEL,
    TICKER_BUSINESS_MODEL,
    CATEGORY_BUSINESS_MODEL,
    BANNER_BUSINESS_MODEL> {
    /**
     * loadCategoryTabs reads this when it builds its requests and again when the zip emits. The
     * pair it publishes therefore holds whatever order was saved last.
     */
    private var genders: List<String> = listOf()

    /**
     * Only current subscribers get these values. getCategoryScheduler prepends the current flag
     * for later ones.
     */
    private val showHomeTutorialSubject =
        PublishSubject.create<Pair<List<String>, Boolean>>()
    /**
     * Replays the latest tab list and items pair to each new subscriber.
     */
    private val homeItemsSubject = BehaviorSubject.create<Pair<List<String>,
        LIST_BUSINESS_MODEL>>()
    private val gendersSubject = BehaviorSubject.create<List<String>>()
    private val categorySubject = SubjectCache<CATEGORY_BUSINESS_MODEL>()

    private val messageItemSubject = BehaviorSubject.create<LIST_BUSINESS_MODEL>()
    private val tickerSubject = BehaviorSubject.create<TICKER_BUSINESS_MODEL>()
    /**
     * Holds only tickers saved during this run. observeSavedTicker puts the stored one in front.
     */
    private val oldTickerSubject = BehaviorSubject.create<String>()
    private val membershipBannerSubject = BehaviorSubject.create<BANNER_BUSINESS_MODEL>()

    /**
     * listOfNotNull turns a null result into an empty list, so the mapper still runs and the
     * subject still gets a value.
     */
    override fun loadMessageBanners(): CompletableFromSingle<*> =
        with(remote) {
            val messages = SingleMap(
                api.getCmsInfo(
                    apiParameter.region,
                    apiParameter.locale,
                    PATH_MESSAGE,
                    apiParameter.country
                )
                    .logAndMapErrors(handler)
            ) { response -> CmsInfoResultSpaList(listOfNotNull(response.result), true) }
            // the completable ignores the loaded value and only reports completion or error
            CompletableFromSingle(SingleDoOnSuccess(messages) { messageItemSubject.onNext(cmsMapper.convert(it)) })
        }

    /**
     * Only stores and emits the order; the pages are fetched later by loadCategoryTabs.
     */
    override fun saveTabOrder(genders: List<String>) {
        this.genders = genders
        gendersSubject.onNext(genders)
    }

    // wrapping a subject hides it so that observers can't push values into it
    override val homeTabs: ObservableHide<List<String>>
        get() = ObservableHide(gendersSubject)

    override fun getTickerObservable(): ObservableHide<TICKER_BUSINESS_MODEL> {
        return ObservableHide(tickerSubject)
    }

    /**
     * Unlike loadMessageBanners, a null result emits nothing, yet the completable still completes.
     */
    override fun loadMembershipBanners(version: String?): CompletableFromSingle<*> =
        with(remote) {
            val banners = api.getMembershipBanners(
                apiParameter.region,
                apiParameter.locale,
                version
            )
                .logAndMapErrors(handler)
            CompletableFromSingle(
                SingleDoOnSuccess(banners) { response ->
                    response.result?.let { membershipBannerSubject.onNext(bannerMapper.convert(it)) }
                }
            )
        }

    /**
     * apply() writes to disk asynchronously, and the subject gets the value immediately
     * regardless.
     */
    override fun saveTicker(ticker: String) {
        sharedPreferences.edit().putString(KEY_TICKER, ticker).apply()
        oldTickerSubject.onNext(ticker)
    }

    override fun loadTicker(): CompletableFromSingle<*> =
        with(remote) {
            // requireNotNull throws when the result, its children or the first child is missing.
            // The completable then errors, and tickerSubject keeps its previous value.
            val ticker = SingleMap(
                api.getCmsInfo(
                    apiParameter.region,
                    apiParameter.locale,
                    PATH_MEMBERSHIP_INFO,
                    apiParameter.country
                )
                    .logAndMapErrors(handler)
            ) { response -> requireNotNull(response.result?.children?.firstOrNull()) }
            CompletableFromSingle(SingleDoOnSuccess(ticker) { tickerSubject.onNext(tickerMapper.convert(it)) })
        }

    override fun loadCategoryTabs(): CompletableFromSingle<*> {
        // Path examples: "top" gives "/", "kids・baby" gives "/kids" and "women" gives "/women". In
        // canaryMode every gender, top included, becomes "/<gender>/canarytest", for example
        // "/top/canarytest".
        val requests = genders.map { gender ->
            var path = if (gender == "top") "/" else if (gender == "kids・baby") "/kids" else "/$gender"
            if (canaryMode) {
                path = "/$gender/canarytest"
            }
            // Any page without a result fails the zip, and with it the whole tab load, so nothing
            // is published.
            SingleMap(remote.buildCmsRequest(path)) { response -> requireNotNull(response.result) }
        }
        // all tab pages are loaded together and published as one list
        return CompletableFromSingle(
            SingleZipIterable(requests) { results ->
                val items = cmsMapper.convert(
                    CmsInfoResultSpaList(results.map { it as CmsInfoResultSpa }, true)
                )
                // Zip keeps request order, so the converted pages line up with the gender list.
                homeItemsSubject.onNext(Pair(genders, items))
                // The flag reads true until hideHomeTutorial stores false, and it is re-emitted
                // after each successful tab load.
                showHomeTutorialSubject.onNext(
                    Pair(genders, sharedPreferences.getBoolean(SHOW_HOME_TUTORIAL, true))
                )
            }
        )
    }

    override fun loadCategoryMenu(gender: String): CompletableFromSingle<*> {
        // For example, "Women" gives "/app/women-categorymenu". Locale.ROOT keeps the lowercasing
        // independent of the device language.
        val path = "/app/${gender.toLowerCase(Locale.ROOT)}-categorymenu"
        return CompletableFromSingle(
            SingleDoOnSuccess(remote.buildCmsRequest(path)) { cmsInfo ->
                cmsInfo.result?.let {
                    val list = cmsMapper.convert(CmsInfoResultSpaList(listOf(it), true))
                    // observeCategoryMenu reads the subject under the same key, so the gender string
                    // must match exactly.
                    categorySubject.getSubject(gender).onNext(cmsToCategoryMapper.convert(list))
                }
            }
        )
    }

    /**
     * Pairs each menu with the gender key it was requested under.
     */
    override fun observeCategoryMenu(gender: String) =
        ObservableMap(categorySubject.getSubject(gender)) { gender to it }

    /**
     * Subscribers receive home items on the io scheduler, not on the thread that called onNext.
     */
    override fun getHomeStore() =
        ObservableMap(ObservableHide(homeItemsSubject).observeOn(Schedulers.io())) { (tabs, items) -> Pair(tabs, items) }

    override fun getMessageBannersObservable(): ObservableHide<LIST_BUSINESS_MODEL> {
        return ObservableHide(messageItemSubject)
    }

    // starts with the last saved ticker
    override fun observeSavedTicker() =
        ObservableHide(oldTickerSubject)
            .startWithItem(sharedPreferences.getString(KEY_TICKER, "") ?: "")

    /**
     * Only writes the flag. Subscribers of getCategoryScheduler see false only after the next tab
     * load or a new subscription.
     */
    override fun hideHomeTutorial() =
        CompletableFromAction({ sharedPreferences.edit().putBoolean(SHOW_HOME_TUTORIAL, false).apply() })

    /**
     * Deletes the file when subscribed; the boolean from delete() is ignored, so a missing file
     * still completes.
     */
    override fun clearCache() = CompletableFromAction({ local.homeFile.delete() })

    override fun getMembershipBannersObservable(): ObservableHide<BANNER_BUSINESS_MODEL> {
        return ObservableHide(membershipBannerSubject)
    }

    /**
     * The first item captures genders and the flag when this method is called, not when it is
     * subscribed.
     */
    override fun getCategoryScheduler() =
        ObservableHide(showHomeTutorialSubject)
            .startWithItem(Pair(genders, sharedPreferences.getBoolean(SHOW_HOME_TUTORIAL, true)))
}
