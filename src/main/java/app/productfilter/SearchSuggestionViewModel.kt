package app.productfilter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import bt.b_2
import app.config.AppStateBase
import config.Signal

/**
 * View model for search suggestions.
 */
class SearchSuggestionViewModel(
    val featureFlagsConfiguration: AppStateBase,
) : ViewModel() {

    /**
     * The open, close and clear signals carry only a Signal value. The text and submit signals
     * carry the query string.
     */
    val openSignal: b_2<Signal> = b_2()

    val closeSignal: b_2<Signal> = b_2()

    val clearSignal: b_2<Signal> = b_2()

    /**
     * Signal for text change
     */
    val textSignal: b_2<String> = b_2()

    /**
     * Signal for submit
     */
    val submitSignal: b_2<String> = b_2()

    /**
     * Signal for reset search text
     */
    val resetSignal: b_2<Signal> = b_2()

    /**
     * Flag indicate whether the content is currently loading.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Title
     */
    val title: ObservableField<String> = ObservableField("")

}
