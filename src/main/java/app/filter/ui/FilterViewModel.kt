package app.filter.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import app.filter.section.FilterType
import io.reactivex.rxjava3.subjects.PublishSubject

internal class FilterViewModel : ViewModel() {

  /**
   * Must be assigned before either accessor runs, or access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var enabledState: LinkedHashMap<FilterType, ObservableBoolean>

  var threshold: Float? = null

  val createNotifier: PublishSubject<InstanceHolder> = PublishSubject.create()

  val applyAction: PublishSubject<InstanceHolder> = PublishSubject.create()

  val resetAction: PublishSubject<InstanceHolder> = PublishSubject.create()

  val reselectAction: PublishSubject<InstanceHolder> = PublishSubject.create()

  val clearAction: PublishSubject<InstanceHolder> = PublishSubject.create()

  val filterLabel: ObservableField<String> = ObservableField()

  val filterToggle: PublishSubject<Pair<FilterType, Map<String, Any>>> = PublishSubject.create()

  val expandToggle: ObservableField<String> = ObservableField()

  val isExpanded: ObservableBoolean = ObservableBoolean(false)


  fun setFilterEnabled(filterType: FilterType, value: Boolean) {
    // A type with no entry is silently ignored.
    enabledState[filterType]?.set(value)
  }

  fun getFilterEnabled(filterType: FilterType): ObservableBoolean {
    // A type with no entry gets a new detached flag; setting it changes no stored state.
    return enabledState[filterType] ?: ObservableBoolean(false)
  }
}
