package app.productfilter

import app.account.presenter.CarryCategory
import app.account.presenter.SortMode
import app.account.presenter.StockStatus2
import app.account.presenter.StoreSize
import app.storesearch.SearchRecommendedStoreBusinessModel
import app.storesearch.SearchRecommendedStoresBusinessModel
import app.storesearch.SearchStoreBusinessModel
import app.storesearch.SearchStoreItemBusinessModel
import com.quamenix.data.search.entity.BusinessStatus
import com.quamenix.data.store.entity.Store
import inventory.StoreStatus
import schedule.OpenTimeKey

/*
 * The store search models under the parameter names that StoreSearchResponseMapper passes. A
 * missing store id or code becomes 0, a missing flag 0 (not set), and a missing name or code "".
 */

/** The recommended stores of a recommended-store answer. */
internal fun RecommendedStores(items: List<SearchRecommendedStoreBusinessModel>): SearchRecommendedStoresBusinessModel =
    SearchRecommendedStoresBusinessModel(items)

/** One recommended store. */
internal fun RecommendedStore(
    id: String?,
    storeName: String?,
    storeCodeDisplay: String?,
    stockStatus: StoreStatus?,
    displayedStoreType: SortMode,
    notice: String?,
    irregularOpenTimeComment: String?,
    businessStatus: BusinessStatus,
    orderAndPickFlag: Boolean?,
    isAlsoRecommendedStore: Boolean?
): SearchRecommendedStoreBusinessModel = SearchRecommendedStoreBusinessModel(
    id.orEmpty(),
    storeName.orEmpty(),
    storeCodeDisplay.orEmpty(),
    stockStatus,
    displayedStoreType,
    notice,
    irregularOpenTimeComment,
    businessStatus,
    orderAndPickFlag ?: false,
    isAlsoRecommendedStore ?: false
)

/** A page of a store search; a missing total counts as 0. */
internal fun StoreBusinessModel(total: Int?, items: List<SearchStoreItemBusinessModel>): SearchStoreBusinessModel =
    SearchStoreBusinessModel(total ?: 0, items)

/** One store of a store search. */
internal fun StoreItemBusinessModel(
    id: String?,
    name: String?,
    shortName: String?,
    zipCode: String?,
    area0Code: Int?,
    area0Name: String?,
    area1Code: Int?,
    area1Name: String?,
    area2Code: String?,
    address: String?,
    buildingName: String?,
    phone: String?,
    wdOpenAt: String?,
    wdCloseAt: String?,
    weOpenAt: String?,
    weCloseAt: String?,
    url: String?,
    openHours: String?,
    storeHoliday: String?,
    carryCategory: List<CarryCategory>,
    storeCodeShort: String?,
    storeCodeDisplay: String?,
    storeCodeHD: String?,
    regionalRecruitFlg: Int?,
    regionalRecruitLinkUrl: String?,
    recruitFlg: Int?,
    recruitLinkUrl: String?,
    latitude: String?,
    longitude: String?,
    size: StoreSize,
    floorMapFlg: Int?,
    inventoryFlg: Int?,
    distance: String?,
    closedFlg: Int?,
    openDate: String?,
    parkingFlg: Int?,
    openTimeWd: Map<OpenTimeKey, String>,
    closeTimeWd: Map<OpenTimeKey, String>,
    openTimeHol: String?,
    closeTimeHol: String?,
    storeDeliveryFlg: Int?,
    clickAndCollectFlg: Int?,
    myStoreFlag: Int?,
    announcement: String?,
    imageUrls: List<Store.StoreImage>,
    categoryLabels: List<Store.CategoryLabel>,
    stockStatus: StockStatus2?,
    storePurchaseAvailability: Boolean,
    businessStatusShortComment: String?,
    irregularOpenTimeShortComment: String?
): SearchStoreItemBusinessModel = SearchStoreItemBusinessModel(
    id?.toIntOrNull() ?: 0,
    name,
    shortName,
    zipCode,
    area0Code ?: 0,
    area0Name,
    area1Code ?: 0,
    area1Name,
    area2Code,
    address,
    buildingName,
    phone,
    wdOpenAt,
    wdCloseAt,
    weOpenAt,
    weCloseAt,
    url,
    openHours,
    storeHoliday,
    ArrayList(carryCategory),
    storeCodeShort,
    storeCodeDisplay,
    storeCodeHD,
    regionalRecruitFlg ?: 0,
    regionalRecruitLinkUrl,
    recruitFlg ?: 0,
    recruitLinkUrl,
    latitude,
    longitude,
    size,
    floorMapFlg ?: 0,
    inventoryFlg ?: 0,
    distance,
    closedFlg ?: 0,
    openDate,
    parkingFlg ?: 0,
    LinkedHashMap(openTimeWd),
    LinkedHashMap(closeTimeWd),
    openTimeHol,
    closeTimeHol,
    storeDeliveryFlg ?: 0,
    clickAndCollectFlg ?: 0,
    myStoreFlag ?: 0,
    announcement,
    imageUrls,
    categoryLabels,
    stockStatus,
    storePurchaseAvailability,
    businessStatusShortComment,
    irregularOpenTimeShortComment
)

/** The stock status of a store as the search answer gives it is already its raw value. */
internal val Int.rawValue: Int get() = this
