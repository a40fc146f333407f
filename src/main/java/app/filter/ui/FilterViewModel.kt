package app.filter.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import app.filter.section.FilterType
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class FilterViewModel : ViewModel() {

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

  /** The section's title, and the summary of its selection shown under it. */
  val title: ObservableField<String> = ObservableField()

  val summaryText: ObservableField<String>
    get() = filterLabel

  /** The section's title, under the name the single-section filter sets it by. */
  val selectedLabel: ObservableField<String>
    get() = title


  /**
   * The section events under the names the filter screen's view model subscribes by: the shell
   * emits closeEvents on each bind, apply and reset are the section's buttons, back leaves the
   * section and done refreshes the list.
   */
  val closeEvents: PublishSubject<InstanceHolder>
    get() = createNotifier

  val applyEvents: PublishSubject<InstanceHolder>
    get() = applyAction

  val resetEvents: PublishSubject<InstanceHolder>
    get() = resetAction

  val backEvents: PublishSubject<InstanceHolder>
    get() = clearAction

  val doneEvents: PublishSubject<InstanceHolder>
    get() = reselectAction

  /**
   * Takes a filter type with its picker options (selected_position, all_options, all_option_ids)
   * and emits it on filterToggle.
   */
  val filterManager: Consumer<Pair<FilterType, Map<String, Any>>>
    get() = Consumer { filterToggle.onNext(it) }

  /**
   * The enabled flag of each filter type of the section, as the filter screen assigns it.
   */
  var enabledStates: Map<FilterType, ObservableBoolean>
    get() = enabledState
    set(value) {
      enabledState = LinkedHashMap(value)
    }

  /**
   * The options picked in this section's pickers, the latest first, one per filter type (see
   * FilterViewModel2.selectOption).
   */
  val filterSelections: io.reactivex.rxjava3.subjects.BehaviorSubject<List<FilterSelection>> =
    io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(emptyList())

  /** The filter screen's view model (a FilterViewModel2) that bound this section. */
  var boundFilterScreen: ViewModel? = null

  fun setFilterEnabled(filterType: FilterType, value: Boolean) {
    // A type with no entry is silently ignored.
    enabledState[filterType]?.set(value)
  }

  fun getFilterEnabled(filterType: FilterType): ObservableBoolean {
    // A type with no entry gets a new detached flag; setting it changes no stored state.
    return enabledState[filterType] ?: ObservableBoolean(false)
  }
}

/** One option picked in a section's picker: its filter type, id and label. */
data class FilterSelection(val filterType: FilterType, val optionId: Int?, val label: String?)
