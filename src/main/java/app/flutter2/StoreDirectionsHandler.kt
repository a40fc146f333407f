package app.flutter2

import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreDetail
import com.dorritor.ja.catalogue.view.mobile.BaseActivity

// StoreDirectionsHandler reads the position and the name of the first store in the details.
internal class StoreDirectionsHandler(
    private val activity: BaseActivity,
    private val orderNo: String
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Throws ClassCastException if the data is not a StoreDetail; a null result or item list
        // leaves the store null.
        val storeDetail = data as StoreDetail
        val result = storeDetail.result
        val items = result?.items
        val store: Store? = if (items != null) {
            items.firstOrNull()
        } else {
            null
        }

        // Unparsable coordinates become null, e.g. "35.6" gives 35.6, "abc" gives null.
        val lat: Double? = store?.lat?.toDoubleOrNull()
        val lon: Double? = store?.lon?.toDoubleOrNull()
        val name: String = store?.storeName ?: ""

        // Only the application context is read once both coordinates are known.
        if (lat != null && lon != null) {
            val context = activity.applicationContext
        }
    }
}
