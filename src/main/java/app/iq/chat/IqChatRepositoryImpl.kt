/*
 * Implements IqChatRepository on a LanleRio data source and a preferences source, and inherits
 * schedulers and a disposables container from BaseViewModel. The speech quota methods read a
 * stored counter with a blocking call and cap it at two. Both fetch methods subscribe on the given
 * schedulers, discard any error and keep the subscription in the inherited disposables. buildIqUrl
 * joins a query string for each PageRoute subtype. The load and settings methods return the
 * sources' streams unchanged.
 */
package app.iq.chat

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.iq.config.LanleRioBusinessModel
import app.lanlerio.LanleRioDataSource
import app.page.PageRoute
import app.prefs.CommonPreferencesDataSource
import com.quamenix.data.preferences.entity.IqChatSetting
import com.dorritor.ja.catalogue.ext.urlEncode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.kotlin.addTo

class IqChatRepositoryImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val iqDataManager: LanleRioDataSource<LanleRioBusinessModel>,
    private val commonPreferencesDataManager: CommonPreferencesDataSource,
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    IqChatRepository {

    override fun hasRemainingSpeechQuota(): Boolean {
        // blockingGet holds the calling thread until the counter's value arrives. The quota is
        // two: a count of 0 or 1 returns true, and 2 returns false.
        val currentCount: Int = iqDataManager.getSpeechCounter().blockingGet()
        return currentCount < 2
    }

    override fun fetchIqContentByPage(
        page: String,
        key: String,
        category: String?,
        subCategory: String?,
        gender: String?,
        productId: String?,
        sizeModal: Boolean?
    ) {
        // CompletableOnErrorComplete with alwaysTrue turns any failure of the fetch into normal
        // completion, so subscribe() never gets an error even without a handler. addTo ties the
        // subscription to the inherited disposables.
        CompletableOnErrorComplete(
                iqDataManager.fetchIqContentByPage(
                    page, key, category, subCategory,
                    gender, productId, sizeModal
                )
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler), Functions.alwaysTrue()
            ).subscribe().addTo(disposables)
    }

    override fun buildIqUrl(
        iqBaseUrl: String, pageInfo: PageRoute, cxPageName: String?,
        abPatternName: String?, isPdp: Boolean, isSize: Boolean
    ): String {
        val url: String
        // Each known route appends its own query pairs to iqBaseUrl, and a null cxPageName drops
        // that pair. For example, Default with pageInfo "home", appType "app", gender "men", a
        // null cxPageName and abPatternName "A" gives
        // base?pageInfo=home&appType=app&gender=men&abPatternName=A.
        when (pageInfo) {
            is PageRoute.Default -> {
                url = iqBaseUrl + "?pageInfo=" + pageInfo.pageInfo +
                        "&appType=" + pageInfo.appType +
                        "&gender=" + pageInfo.gender +
                        (cxPageName?.let { "&cxPageName=$it" } ?: "") +
                        "&abPatternName=" + abPatternName
            }

            is PageRoute.Category -> {
                // Only category and subCategory go through urlEncode. Every other value in these
                // URLs is appended as it is.
                val encodedCategory = urlEncode(pageInfo.category)
                val encodedSubCategory = urlEncode(pageInfo.subCategory)
                url = iqBaseUrl + "?pageInfo=" + pageInfo.pageInfo +
                        "&appType=" + pageInfo.appType +
                        "&gender=" + pageInfo.gender +
                        "&category=" + encodedCategory +
                        "&subCategory=" + encodedSubCategory +
                        (cxPageName?.let { "&cxPageName=$it" } ?: "") +
                        "&abPatternName=" + abPatternName
            }

            is PageRoute.Product -> {
                // Product routes send isPdp as navPopupStatus. Unlike the other two branches, this
                // one adds abPatternName only when it is not null.
                url = iqBaseUrl + "?pageInfo=" + pageInfo.pageInfo +
                        "&appType=" + pageInfo.appType +
                        "&productId=" + pageInfo.productId +
                        "&productL1Id=" + pageInfo.productL1Id +
                        "&gender=" + pageInfo.gender +
                        "&navPopupStatus=" + isPdp +
                        "&priceGroup=" + pageInfo.priceGroup +
                        "&colorDisplayCode=" + pageInfo.colorDisplayCode +
                        "&sizeDisplayCode=" + pageInfo.sizeDisplayCode +
                        "&sizeChartLink=" + pageInfo.sizeChartLink +
                        "&isSizeChartUrlAvailable=" + pageInfo.isSizeChartUrlAvailable +
                        "&isMySizeAssistAvailable=" + pageInfo.isMySizeAssistAvailable +
                        (cxPageName?.let { "&cxPageName=$it" } ?: "") +
                        (abPatternName?.let { "&abPatternName=$it" } ?: "")
                // When isSize is set, the sizeModal pair is appended last and returned at once,
                // skipping the shared return below.
                if (isSize) {
                    return url + "&sizeModal=" + pageInfo.sizeModal
                }
            }
            else -> {
                // Any other PageRoute yields an empty string instead of a URL.
                url = ""
            }
        }
        return url
    }

    override fun incrementSpeechCounter() {
        val count: Int = iqDataManager.getSpeechCounter().blockingGet()
        // Caps the counter at two. At 2 or more the call returns without writing, so repeated
        // calls cannot push the counter past the quota that hasRemainingSpeechQuota checks.
        if (count >= 2) {
            return
        }
        iqDataManager.setSpeechCounter(count + 1)
    }

    override fun loadIqData(page: String, key: String): Observable<LanleRioBusinessModel> {
        return iqDataManager.loadIqData(page, key)
    }

    override fun fetchIqContentByAppType(
        page: String,
        appType: String,
        gender: String?,
        sizeModal: Boolean?,
        category: String?,
        subCategory: String?,
        productId: String?
    ) {
        // Same error-discarding subscription, tracked in disposables, as fetchIqContentByPage.
        // Only the data source call and its arguments differ.
        CompletableOnErrorComplete(
                iqDataManager
                    .fetchIqContentByAppType(
                        page, appType, gender, sizeModal, category, subCategory, productId
                    )
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler), Functions.alwaysTrue()
            ).subscribe().addTo(disposables)
    }

    override fun loadIqDataByPage(page: String): Observable<LanleRioBusinessModel> {
        return iqDataManager.loadIqDataByPage(page)
    }

    /**
     * Writing 0 makes hasRemainingSpeechQuota return true again until two more increments.
     */
    override fun resetSpeechCounter() {
        iqDataManager.setSpeechCounter(0)
    }

    override fun getChatSettings(): Observable<IqChatSetting> {
        return commonPreferencesDataManager.getPreferences()
    }
}
