/*
 * Holds one recommended store's identity, stock and business state, and builds a fixed display
 * label from its two optional comments and the store name.
 */
package app.storesearch

import app.account.presenter.SortMode
import com.quamenix.data.search.entity.BusinessStatus
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import inventory.StoreStatus

data class SearchRecommendedStoreBusinessModel(
    val storeId: String,
    val storeName: String,
    val g1ImsStoreId6: String,
    val stockStatus: StoreStatus?,
    val displayedStoreType: SortMode,
    val businessStatusComment: String?,
    val irregularOpenTimeComment: String?,
    val businessStatus: BusinessStatus,
    val orderAndPickFlag: Boolean,
    val isAlsoRecommendedStore: Boolean
) {
    /**
     * Computed once at construction, so it never changes for the instance; for example, comment
     * "Closed", no irregular comment and name " Shop " give "(Closed) Shop".
     */
    val displayText: String = StringBuilder().apply {
        if (isNotNullOrEmpty(businessStatusComment) == true) {
            append("(").append(businessStatusComment).append(") ")
        }
        // No space follows this closing parenthesis, so it sits directly against the trimmed store
        // name.
        if (isNotNullOrEmpty(irregularOpenTimeComment) == true) {
            append("(").append(irregularOpenTimeComment).append(")")
        }
        append(storeName.trim())
    }.toString()
}
