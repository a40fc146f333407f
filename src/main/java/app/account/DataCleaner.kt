/*
 * Wipes locally held account, cache and linkage data in response to authentication callbacks.
 * onAuthSuccess does a narrow reset: member logout, product cache, linkage state and a cookie
 * flush. setLoading does a wider reset that also covers the common session, basket count, search
 * history, stores, the home file and the whole cache directory. The reactive calls are subscribed
 * without keeping the subscription, so later steps do not wait on their results.
 */
package app.account

import app.account.linkage.LinkageLocalStore as LinkageLocalDataSource
import app.basket.BasketPreferences as BasketLocalDataSource
import app.cms.home.HomeFileStorage as HomeLocalDataSource
import app.cookie.CookieWriter as CookieRepository
import app.history.SearchHistoryLocalDataSource
import app.prefs.RemoteDataSource as AccountLocalDataSource
import app.prefs.CommonPreferences
import app.product.ProductCacheDao as ProductLocalDataSource
import util.HashUtils as PreferenceUtils
import store.StoreLocalDataSource
import java.io.File
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete

class DataCleaner(
    private val accountPreferencesDataManager: AccountLocalDataSource,
    private val cookieDataManager: CookieRepository,
    private val productLocal: ProductLocalDataSource,
    private val basketLocal: BasketLocalDataSource,
    private val searchLocal: SearchHistoryLocalDataSource,
    private val storeLocal: StoreLocalDataSource,
    private val cmsLocal: HomeLocalDataSource,
    private val linkageLocal: LinkageLocalDataSource,
    private val cacheDir: File,
    private val commonPreferences: CommonPreferences
) : AuthCallbacks {
    /**
     * Fixed value, compared case-insensitively against "EU" in setLoading.
     */
    private val currentRegion = "kr"
    
    override fun onAuthSuccess() {
        accountPreferencesDataManager.logoutMember(true).subscribe()
        productLocal.clearCache()
        linkageLocal.linkageData = null
        linkageLocal.linked = false
        // The always-true predicate turns any flush error into normal completion, so this
        // subscription never receives an error.
        CompletableOnErrorComplete(cookieDataManager.flush(), Functions.alwaysTrue()).subscribe()
    }

    /**
     * The loading flag is passed to logoutMember and also decides whether the common session is
     * cleared.
     */
    override fun setLoading(loading: Boolean) {
        accountPreferencesDataManager.logoutMember(loading).subscribe()
        // The next sign-on reads the device's own member id again, not the signed-out member's.
        accountPreferencesDataManager.markMemberIdRetrievalNeeded().subscribe()
        if (loading) commonPreferences.clearSession()
        productLocal.clearCache()
        PreferenceUtils.putInt(basketLocal.preferences, "basket_item_count", 0)
        // Search history is only cleared outside the EU region
        if(!currentRegion.equals("EU", true)) searchLocal.clearAll()
        storeLocal.clear()
        cmsLocal.homeFile.delete()
        linkageLocal.linkageData = null
        linkageLocal.linked = false
        // Removes the directory and all its contents; the Boolean result is dropped.
        cacheDir.deleteRecursively()
        CompletableOnErrorComplete(cookieDataManager.flush(), Functions.alwaysTrue()).subscribe()
    }
}
