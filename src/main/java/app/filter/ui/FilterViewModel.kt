package app.filter.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import app.filter.section.FilterType
import bt.b_2

internal class FilterViewModel : ViewModel() {

  /**
   * Must be assigned before either accessor runs, or access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var enabledState: LinkedHashMap<FilterType, ObservableBoolean>

  var threshold: Float? = null

  val createNotifier: b_2<InstanceHolder> = b_2.create()

  val applyAction: b_2<InstanceHolder> = b_2.create()

  val resetAction: b_2<InstanceHolder> = b_2.create()

  val reselectAction: b_2<InstanceHolder> = b_2.create()

  val clearAction: b_2<InstanceHolder> = b_2.create()

  val filterLabel: ObservableField<String> = ObservableField()

  val filterToggle: b_2<Pair<FilterType, Map<String, Any>>> = b_2.create()

  val expandToggle: ObservableField<String> = ObservableField()

  val isExpanded: ObservableBoolean = ObservableBoolean(false)

  val updateCallback = la.j_2(this, 29)

  fun setFilterEnabled(filterType: FilterType, value: Boolean) {
    // A type with no entry is silently ignored.
    enabledState[filterType]?.set(value)
  }

  fun getFilterEnabled(filterType: FilterType): ObservableBoolean {
    // A type with no entry gets a new detached flag; setting it changes no stored state.
    return enabledState[filterType] ?: ObservableBoolean(false)
  }
}
