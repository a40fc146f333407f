package app.home2

import app.account.presenter.StreamsHolder
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.ProductIdWithPriceGroup
import app.filter.section.OrderHistory
import app.filter.section.TaxonomyBusinessModel
import app.product.model.HomeStylingListBusinessModel
import app.product.model.ProductCollectionBusinessModel
import com.dorritor.ja.catalogue.screen.home.ReloadHomeAction
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.preferences.entity.VideoSetting
import app.prefs.ChatState
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The use case behind the home navigation shell (HomeNavViewModel.homeUseCase): start-up checks of
 * HomeActivity, the unread-message badge and the notification re-check prompt.
 */
interface HomeView : StreamsHolder {

    /** true when the notification re-check dialog should be shown. */
    fun scrollEvents(): Observable<Boolean>

    /** HomeActivity was created again (recreation or a new start). */
    fun activityCreatedFromRecreation()

    /** HomeActivity was created outside onboarding, which may lead to the re-check prompt. */
    fun activityCreatedFromPush()

    /** Checks the app's version against the required and latest versions. */
    fun getAppVersions()

    /** Whether any message is unread, for the bottom navigation's badge. */
    fun hasUnreadMessage(): Observable<Boolean>

    /** Fetches the latest messages when the app comes to the foreground. */
    fun fetchLatestMessages(): Completable

    fun getChatState(): ChatState

    fun setCmsConfig(config: ChatState)

    fun getHomeTabs(): Observable<List<String>>

    fun getItemCount(): Observable<Int>

    fun fetchRemoteConfig(): Single<AppConfig>

    /** Keeps action (a ReloadHomeAction) to reload the home when its data changes. */
    fun registerReloadAction(action: () -> Unit)

    /** Sets the cookie [value] for [url] in the web views' cookie store (the IQ chat session). */
    fun setCookie(url: String, value: String): Completable

    /** The position of the gender tab that the user chose last. */
    fun getPreferredGender(): Single<Int>
    /*
     * The members below are HomePresenter2's own names. The start-up members above are the names
     * that HomeActivity, HomeNavViewModel and HomeViewModel call, each answered by one of these.
     */

    /** Fetches the app's inventory (forced), offering a retry when it fails. */
    fun showErrorDialog()

    /** True once the stored timeout has passed. */
    fun hasTimeoutPassed(): Single<Boolean>

    /** Fetches the home recommendations for the comma separated schemes, with the gender schemes. */
    fun fetchHomeRecommendations(schemes: String?, includeGender1: Boolean, includeGender3: Boolean)

    fun putProductPreference(value: Int)

    fun getHomeStyles(): Observable<Pair<String, HomeStylingListBusinessModel>>

    fun getVideoSettings(): Observable<VideoSetting>

    /** Moves the stored timeout to 02:00 of the next day. */
    fun postponeTimeoutToTomorrow()

    /** Stores now as the expire time. */
    fun saveExpireTime()

    /** Stores history as a category search in the search history. */
    fun saveCategoryHistory(history: OrderHistory)

    /** Whether a message is unread: the unread count, or a latest message the app has not seen. */
    fun observeUnreadMessage(): Observable<Boolean>

    /** Whether the snackbar should be shown (never shown, or last shown two weeks ago). */
    fun shouldShowSnackbar(): Single<Boolean>

    fun getFilteredItemsWithFlag(): Observable<Pair<List<String>, Boolean>>

    /** Applies the remote config's consent instruction, which may ask for the forced settings. */
    fun applyConsentInstruction()

    /** Subscribes to the message events of the configurations that handle messages. */
    fun subscribeMessageEvents()

    /** Updates the mapping data. */
    fun updateMappingData()

    fun observePreferredGender(): Observable<Int>

    fun getAccountId(): String

    fun fetchAllFavorites()

    /** The taxonomy tree, each time the categories stop loading. */
    fun getCategories(): Observable<TaxonomyBusinessModel>

    /** The home list of the preferred gender, with the category items filled in. */
    fun home(): Observable<HomeBusinessModel>

    fun putPreferredGender(gender: Int)

    /** The preferred gender after a migration, once home() migrated it. */
    fun getMigratedGender(): Observable<Int>

    fun clearCache(): Completable

    fun fetchMessage(): Completable

    fun updateBehaviorList()

    /** Searches the products of productIds (product id and price group), keeping them for getCollectionProducts. */
    fun fetchCollectionProducts(productIds: ArrayList<ProductIdWithPriceGroup>, count: Int?)

    fun fetchStyles(styleId: String?, isMale: Boolean, fetchSize: Int, excludeStyleId: String?,
                    excludePrice: String?, order: String, dataType: CmsDataType)

    fun setChatState(value: ChatState)

    /** false when the forced notification settings were shown already. */
    fun getForceNotificationSettingsEvents(): Observable<Boolean>

    fun saveFlag(flag: Boolean)

    /** Whether the home list last loaded is empty (the media banner cell's isEmptyBinding). */
    fun isHomeEmpty(): Single<Boolean>

    /** The products of the product collection, each marked as a favourite or not. */
    fun getCollectionProducts(): Observable<ProductCollectionBusinessModel>

    /** Loads the home content, offering action as the retry. */
    fun loadCategoryTabs(action: ReloadHomeAction?)
}
