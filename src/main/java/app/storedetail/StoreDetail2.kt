package app.storedetail

import app.account.presenter.CarryCategory
import app.account.presenter.StoreSize
import com.quamenix.data.search.entity.BusinessStatus
import schedule.OpenTimeKey

/**
 * One store as the store screens show it, built from the store API's entity by
 * app.store2.StoreEntityMapper: flags already read as booleans, opening and closing times keyed by
 * day (only the days that have a time), and the "<br>" tags of the texts turned into newlines.
 */
data class StoreDetail2(
    val storeId: String?,
    val g1ImsStoreId6: String?,
    val storeName: String?,
    val size: StoreSize,
    val parking: Boolean,
    val categoryLabels: List<String>,
    val carryCategories: List<CarryCategory>,
    val openTimes: Map<OpenTimeKey, String>,
    val closeTimes: Map<OpenTimeKey, String>,
    val openHours: String?,
    val storeHoliday: String?,
    val announcement: String?,
    val comment1: String?,
    val comment2: String?,
    val comment3: String?,
    val pickupLocation: String?,
    val clickAndCollectFlg: Int?,
    val postcode: String?,
    val area1Name: String?,
    val municipality: String?,
    val number: String?,
    val building: String?,
    val address: String?,
    val tel: String?,
    val lat: String?,
    val lon: String?,
    val carAccess: String?,
    val parkingComment: String?,
    val busAccess: String?,
    val trainAccess: String?,
    val isRegionalRecruit: Boolean,
    val regionalRecruitUrl: String?,
    val isRecruit: Boolean,
    val recruitUrl: String?,
    val storeUrl: String?,
    val hasInventory: Boolean,
    val imageUrls: List<String>?,
    val businessStatus: BusinessStatus,
    val businessStatusShortComment: String?,
    val irregularOpenTimeShortComment: String?,
    val paymentMethods: List<String>?
)
