package app.search.filter

import androidx.databinding.Observable as DataBindingObservable
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * Emits the filter type whose enabled flag changed: the section shows or hides that picker, so its
 * height changes. The flags are those that FilterViewModel2.bindSection gave the section.
 */
val FilterViewModel.heightChanges: Observable<FilterType>
    get() = Observable.create { emitter ->
        val callbacks = enabledStates.map { (type, enabled) ->
            val callback = object : DataBindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: DataBindingObservable?, propertyId: Int) {
                    emitter.onNext(type)
                }
            }
            enabled.addOnPropertyChangedCallback(callback)
            enabled to callback
        }
        emitter.setCancellable {
            callbacks.forEach { (enabled, callback) -> enabled.removeOnPropertyChangedCallback(callback) }
        }
    }

/**
 * Lays out again the expanded section that holds the picker of the given type after it showed or
 * hid that picker; a collapsed section is left alone.
 */
class SectionHeightUpdater(private val owner: SearchFilterDialogFragment) : (FilterType) -> Unit {
    override fun invoke(type: FilterType) {
        val layout = owner.findFilterSection(type).cellBinding().expandableLayout
        if (layout.isExpanded) layout.post(ExpandRunnable(layout, 0))
    }
}
