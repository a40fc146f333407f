/*
 * Holds the state of one filter section: the chosen category and radius, the name, value and
 * expansion flags bound to the view, and PublishSubjects carrying back, apply, reset, close and
 * confirm clicks. Each click emits InstanceHolder, so subscribers learn only that the event
 * happened. gestureHelper is built around this view model.
 */
package store.list

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.catalogue.callbacks.CallbackRouter
import app.config.InstanceHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class StoreListFilterViewModel: ViewModel() {

    var selectedCategory: FilterCategory? = null
    var radius: Float? = null

    val backClicks = PublishSubject.create<InstanceHolder>()
    val applyClicks = PublishSubject.create<InstanceHolder>()
    val resetClicks = PublishSubject.create<InstanceHolder>()
    val closeClicks = PublishSubject.create<InstanceHolder>()
    val confirmClicks = PublishSubject.create<InstanceHolder>()

    val selectedFilterName = ObservableField<String>()
    val selectedFilterValue = ObservableField<String>()

    val expanded = ObservableBoolean(false)
    val visible = ObservableBoolean(true)

    val gestureHelper = CallbackRouter(this)
}
