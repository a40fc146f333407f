/*
 * Keeps an analytics tracker, PublishSubject streams for navigation, dialogs and refresh, and two
 * bindable text fields that start empty. The subjects don't replay, so late subscribers miss
 * earlier events.
 */
package app.home

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.Signal
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductViewModel(
    val firebaseAnalyticsManager: AnalyticsTracker2,
) : ViewModel() {
    val navigateSignal = PublishSubject.create<Signal>()
    val showDialogSignal = PublishSubject.create<Signal>()

    val refreshSignal = PublishSubject.create<Signal>()
    val titleText = ObservableField<String>("")
    val subtitleText = ObservableField<String>("")

}
