package app.home

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.event.Signal
import bt.b_2

class ProductViewModel(
    val firebaseAnalyticsManager: AnalyticsTracker2,
) : ViewModel() {
    /**
     * Title and subtitle start as empty strings, so bound views show blank text instead of null.
     */
    val navigateSignal = b_2.create<Signal>()
    val showDialogSignal = b_2.create<Signal>()

    val refreshSignal = b_2.create<Signal>()
    val titleText = ObservableField<String>("")
    val subtitleText = ObservableField<String>("")

}
