/*
 * Converts store search responses into business models, with mode choosing which response shape is
 * expected. Mode 0 reads a list of recommended stores wrapped in SPAResponseT. Any other mode
 * reads a SearchStoreResult and copies each store's fields into a StoreItemBusinessModel, deriving
 * carried categories and per-day hours along the way. mode is fixed at construction and is the
 * only state, so each convert call is independent. A null result or item list gives an empty list
 * of items.
 */
package app.productfilter

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.search.entity.BusinessStatus
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.search.entity.SearchStoreResult
import app.data.Converter
import app.account.presenter.CarryCategory
import app.account.presenter.SortMode
import app.account.presenter.StockStatus2
import app.account.presenter.StoreSize
import storehours.OpenTimeKey
import app.storesearch.RecommendedStore
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import app.storesearch.StoreItemBusinessModel

/**
 * Maps recommended stores when [mode] is 0, store search results otherwise.
 */
class StoreSearchResponseMapper(val mode: Int) : Converter<Any?, Any?> {
    /**
     * Only 0 picks the recommended-store branch; 1, -1 or any other value takes the store search
     * branch.
     */
    override fun convert(entity: Any?): Any? = when (mode) {
        0 -> {
            // The cast checks only SPAResponseT, since the list's element type is erased at
            // runtime, so a wrong element type shows up only when the items are read.
            val searchRecommendedStore = entity as SPAResponseT<List<SearchRecommendedStore>>
            // The null and SortMode.UNKNOWN arguments are positional, so they must stay in the
            // constructor's fourth and fifth places while the named arguments around them keep
            // their order.
            RecommendedStores(
                items = (searchRecommendedStore.result ?: emptyList()).map { item ->
                    RecommendedStore(
                        id = item.storeId,
                        storeName = item.storeName,
                        storeCodeDisplay = item.g1ImsStoreId6,
                        null,
                        SortMode.UNKNOWN,
                        notice = item.businessStatusComment,
                        irregularOpenTimeComment = item.irregularOpenTimeComment,
                        businessStatus = BusinessStatus.fromValue(item.businessStatus),
                        orderAndPickFlag = item.orderAndPickFlag,
                        isAlsoRecommendedStore = item.isAlsoRecommendedStore,
                    )
                },
            )
        }
        else -> {
            // An entity of any other type fails here with a ClassCastException.
            val searchStoreResult = entity as SearchStoreResult
            // total prefers pagination.total and falls back to the top-level total. Several fields
            // are renamed here (countryNameShort to shortName, municipality to area2Code, number
            // to address). Null images and labels become empty lists, and a null purchase
            // availability becomes false.
            StoreBusinessModel(
                total = searchStoreResult.pagination?.total ?: searchStoreResult.total,
                items = (searchStoreResult.items ?: emptyList()).map { item ->
                    StoreItemBusinessModel(
                        id = item.storeId,
                        name = item.storeName,
                        shortName = item.countryNameShort,
                        zipCode = item.postcode,
                        area0Code = item.area0Code,
                        area0Name = item.area0Name,
                        area1Code = item.area1Code,
                        area1Name = item.area1Name,
                        area2Code = item.municipality,
                        address = item.number,
                        buildingName = item.building,
                        phone = item.phone,
                        wdOpenAt = item.wdOpenAt,
                        wdCloseAt = item.wdCloseAt,
                        weOpenAt = item.weOpenAt,
                        weCloseAt = item.weCloseAt,
                        url = item.storeUrl,
                        openHours = item.openHours,
                        storeHoliday = item.storeHoliday,
                        carryCategory = mutableListOf<CarryCategory>().apply {
                            // Categories are added in a fixed order of kids, baby and maternity,
                            // and only a flag equal to 1 adds its category; kidsFlag 1, babyFlag 0
                            // and maternityFlag 1 give [KIDS, MATERNITY].
                            if (item.kidsFlag == 1) {
                                add(CarryCategory.KIDS)
                            }
                            if (item.babyFlag == 1) {
                                add(CarryCategory.BABY)
                            }
                            if (item.maternityFlag == 1) {
                                add(CarryCategory.MATERNITY)
                            }
                        },
                        storeCodeShort = item.g1ImsStoreId4,
                        storeCodeDisplay = item.g1ImsStoreId6,
                        storeCodeHD = item.g1ImsStoreId13,
                        regionalRecruitFlg = item.regionalRecruitFlg,
                        regionalRecruitLinkUrl = item.regionalRecruitLinkUrl,
                        recruitFlg = item.recruitFlg,
                        recruitLinkUrl = item.recruitLinkUrl,
                        latitude = item.lat,
                        longitude = item.lon,
                        size = StoreSize.fromRawValue(item.storeTypeCode),
                        floorMapFlg = item.floorMapFlg,
                        inventoryFlg = item.inventoryFlg,
                        distance = item.distance,
                        closedFlg = item.closedFlg,
                        openDate = item.openDate,
                        parkingFlg = item.parkingFlg,
                        openTimeWd = mutableMapOf<OpenTimeKey, String>().apply {
                            // Only days with a non-null opening time get an entry, kept in order
                            // from Sunday to Saturday; if only monOpenAt and tueOpenAt are set,
                            // the map has two entries and every other day looks up null.
                            item.sunOpenAt?.let { put(OpenTimeKey.SUN, it) }
                            item.monOpenAt?.let { put(OpenTimeKey.MON, it) }
                            item.tueOpenAt?.let { put(OpenTimeKey.TUE, it) }
                            item.wedOpenAt?.let { put(OpenTimeKey.WED, it) }
                            item.thuOpenAt?.let { put(OpenTimeKey.THU, it) }
                            item.friOpenAt?.let { put(OpenTimeKey.FRI, it) }
                            item.satOpenAt?.let { put(OpenTimeKey.SAT, it) }
                        },
                        closeTimeWd = mutableMapOf<OpenTimeKey, String>().apply {
                            // Closing times are collected apart from opening times, so a day can
                            // have an opening time with no closing time, or the reverse; holiday
                            // hours stay in their own fields.
                            item.sunCloseAt?.let { put(OpenTimeKey.SUN, it) }
                            item.monCloseAt?.let { put(OpenTimeKey.MON, it) }
                            item.tueCloseAt?.let { put(OpenTimeKey.TUE, it) }
                            item.wedCloseAt?.let { put(OpenTimeKey.WED, it) }
                            item.thuCloseAt?.let { put(OpenTimeKey.THU, it) }
                            item.friCloseAt?.let { put(OpenTimeKey.FRI, it) }
                            item.satCloseAt?.let { put(OpenTimeKey.SAT, it) }
                        },
                        openTimeHol = item.holOpenAt,
                        closeTimeHol = item.holCloseAt,
                        storeDeliveryFlg = item.storeDeliveryFlg,
                        clickAndCollectFlg = item.clickAndCollectFlg,
                        myStoreFlag = item.myStoreFlag,
                        announcement = item.announcement,
                        imageUrls = item.storeImages ?: emptyList(),
                        categoryLabels = item.categoryLabel ?: emptyList(),
                        stockStatus = StockStatus2.fromRawValue(item.stockStatus?.rawValue),
                        storePurchaseAvailability = item.storeInvPurchaseAvailable ?: false,
                        businessStatusShortComment = item.businessStatusShortComment,
                        irregularOpenTimeShortComment = item.irregularOpenTimeShortComment,
                    )
                },
            )
        }
    }
}
