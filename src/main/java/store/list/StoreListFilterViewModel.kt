package store.list

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.catalogue.callbacks.CallbackRouter
import app.config.InstanceHolder
import bt.b_2

/**
 * Holds one filter section's state. selectedCategory and radius stay null until assigned, and
 * sections start collapsed but visible.
 */
class StoreListFilterViewModel: ViewModel() {

    var selectedCategory: FilterCategory? = null
    var radius: Float? = null

    val backClicks = b_2.create<InstanceHolder>()
    val applyClicks = b_2.create<InstanceHolder>()
    val resetClicks = b_2.create<InstanceHolder>()
    val closeClicks = b_2.create<InstanceHolder>()
    val confirmClicks = b_2.create<InstanceHolder>()

    val selectedFilterName = ObservableField<String>()
    val selectedFilterValue = ObservableField<String>()

    val expanded = ObservableBoolean(false)
    val visible = ObservableBoolean(true)

    val gestureHelper = CallbackRouter(this)
}
