package app.flutter2

import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreDetail
import com.dorritor.ja.catalogue.view.mobile.BaseFlutterActivity

// StoreLocationHandler reads the position and the name of the first store in the details.
internal class StoreLocationHandler(
    private val activity: BaseFlutterActivity,
    private val orderNo: String
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Any other data type throws ClassCastException; a null result or null items give no
        // store.
        val storeDetail = data as StoreDetail
        val result = storeDetail.result
        val items = result?.items
        val store: Store? = if (items != null) {
            items.firstOrNull()
        } else {
            null
        }

        // Text that does not parse as a number yields null, so the context step is skipped.
        val lat: Double? = store?.lat?.toDoubleOrNull()
        val lon: Double? = store?.lon?.toDoubleOrNull()
        // A missing store or store name gives an empty name.
        val name: String = store?.storeName ?: ""

        // Only the application context is read once both coordinates are known.
        if (lat != null && lon != null) {
            val context = activity.applicationContext
        }
    }
}
