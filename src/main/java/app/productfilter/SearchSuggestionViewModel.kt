package app.productfilter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.AppStateBase
import app.config.Signal
import io.reactivex.rxjava3.subjects.PublishSubject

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
    val openSignal: PublishSubject<Signal> = PublishSubject.create()

    val closeSignal: PublishSubject<Signal> = PublishSubject.create()

    val clearSignal: PublishSubject<Signal> = PublishSubject.create()

    /**
     * Signal for text change
     */
    val textSignal: PublishSubject<String> = PublishSubject.create()

    /**
     * Signal for submit
     */
    val submitSignal: PublishSubject<String> = PublishSubject.create()

    /**
     * Signal asking the screen to hide the soft keyboard
     */
    val closeKeyboard: PublishSubject<Signal> = PublishSubject.create()

    /**
     * Signal for reset search text
     */
    val resetSignal: PublishSubject<Signal> = PublishSubject.create()

    /**
     * Flag indicate whether the content is currently loading.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Title
     */
    val title: ObservableField<String> = ObservableField("")

}
