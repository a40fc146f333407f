/*
 * Carries one store entry from a search as plain data, passing address, hours, flag and stock
 * values through exactly as given. Its init block assembles a label from the two short comments
 * and the store name, using the same pattern as the recommended-store display text.
 */
package app.storesearch

import app.account.presenter.CarryCategory
import app.account.presenter.StockStatus2
import app.account.presenter.StoreSize
import com.quamenix.data.search.entity.SearchStoreItemCategoryLabel
import com.quamenix.data.search.entity.SearchStoreItemStoreImage
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import storetime.OpenTimeKey
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Flag values such as recruitFlg and closedFlg are typed Int, not Boolean, so callers compare them
 * directly. openTimes and closeTimes are LinkedHashMaps, which keep their keys in insertion order.
 */
data class SearchStoreItemBusinessModel(
    val storeId: Int,
    val storeName: String?,
    val countryNameShort: String?,
    val postcode: String?,
    val area0Code: Int,
    val area0Name: String?,
    val area1Code: Int,
    val area1Name: String?,
    val municipality: String?,
    val number: String?,
    val building: String?,
    val phone: String?,
    val wdOpenAt: String?,
    val wdCloseAt: String?,
    val weOpenAt: String?,
    val weCloseAt: String?,
    val storeUrl: String?,
    val openHours: String?,
    val storeHoliday: String?,
    val genders: ArrayList<CarryCategory>,
    val g1ImsStoreId4: String?,
    val g1ImsStoreId6: String?,
    val g1ImsStoreId13: String?,
    val regionalRecruitFlg: Int,
    val regionalRecruitLinkUrl: String?,
    val recruitFlg: Int,
    val recruitLinkUrl: String?,
    val lat: String?,
    val lon: String?,
    val storeTypeCode: StoreSize,
    val floorMapFlg: Int,
    val inventoryFlg: Int,
    val distance: String?,
    val closedFlg: Int,
    val openDate: String?,
    val parkingFlg: Int,
    val openTimes: LinkedHashMap<OpenTimeKey, String>,
    val closeTimes: LinkedHashMap<OpenTimeKey, String>,
    val holOpenAt: String?,
    val holCloseAt: String?,
    val storeDeliveryFlg: Int,
    val clickAndCollectFlg: Int,
    val myStoreFlag: Int,
    val announcement: String?,
    val storeImages: List<SearchStoreItemStoreImage>,
    val categoryLabel: List<SearchStoreItemCategoryLabel>,
    val stockStatus: StockStatus2?,
    val storeInvPurchaseAvailable: Boolean,
    val businessStatusShortComment: String?,
    val irregularOpenTimeShortComment: String?
) {
    init {
        // Display name is built but not kept
        StringBuilder().apply {
            // Each short comment is added only when it is non-null and non-empty, wrapped in
            // parentheses and followed by a space.
            if (isNotNullOrEmpty(businessStatusShortComment) == true) {
                append("(").append(businessStatusShortComment).append(") ")
            }
            // Unlike the recommended-store label, this part also ends with a space, so two
            // comments give "(A) (B) " before the name.
            if (isNotNullOrEmpty(irregularOpenTimeShortComment) == true) {
                append("(").append(irregularOpenTimeShortComment).append(") ")
            }
            // A null store name adds an empty string, and the name is not trimmed here; with no
            // comments and a null name, the result is empty.
            append(storeName ?: "")
        }.toString()
    }
}
