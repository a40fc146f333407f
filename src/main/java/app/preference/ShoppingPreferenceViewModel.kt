package app.preference

import analytics.AnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.common.Trigger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The shopping preference settings screen: its apply button, the trigger that redraws the
 * selection, whether the preferences were saved, and its analytics events.
 */
class ShoppingPreferenceViewModel(
    val useCase: ShoppingPreferenceUseCase,
    val tracker: AnalyticsTracker
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** True while a save runs. */
    val isProcessing = ObservableBoolean(false)

    /** Each emission redraws the three preference sections from the current selection. */
    val updateSelectedStream: Subject<Trigger> = PublishSubject.create()

    /** Taps on the apply button (the layout's button calls [onApplyClick]). */
    val clickedApplyButton: Subject<Trigger> = PublishSubject.create()

    /** Whether the preferences were saved; the screens that show them reload on true. */
    val updateStatus = UpdateStatus()

    fun onApplyClick() = clickedApplyButton.onNext(Trigger)

    /** Logs a preference event: [action] with [label]. */
    fun logEvent(action: String, label: String) {
        tracker.logEvent2(action, mapOf("category" to "shopping_preference", "label" to label))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Holds whether the shopping preferences were saved. */
    class UpdateStatus {
        val updated: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        fun setUpdate(isUpdated: Boolean) = updated.onNext(isUpdated)
    }
}

/** Emits [value] to the subject (the relay form that the screens call). */
fun <T : Any> Subject<T>.accept(value: T) = onNext(value)
