package app.filter.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.config.InstanceHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The search box of the product search screen: the text typed, and the signals of its buttons.
 * The search box binding writes the text and fires the signals; the screen follows the streams.
 */
class SearchViewModel : ViewModel() {

    /** The text in the search box. */
    val queryText: ObservableField<String> = ObservableField("")

    /** Whether the search box shows its clear button: while it holds text. */
    val clearVisibility: ObservableBoolean = object : ObservableBoolean(queryText) {
        override fun get() = !queryText.get().isNullOrEmpty()
    }

    /** Each text the user submits, already trimmed. */
    val querySubmitted: PublishSubject<String> = PublishSubject.create()

    /** Each change of the text in the search box. */
    val queryChanged: PublishSubject<String> = PublishSubject.create()

    /** Fired on every submit and when the text is cleared. */
    val refreshSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The back button: the screen goes back. */
    val clearSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The retry button: the screen opens the error screen's retry. */
    val retrySignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The submitted keywords, for the search results. */
    val keywordSubject: Observable<String> get() = querySubmitted

    /** The submitted keywords, for the product search. */
    val selectedKeywordSubject: Observable<String> get() = querySubmitted

    /** A submit hides the keyboard. */
    val closeKeyboard: Observable<InstanceHolder> get() = querySubmitted.map { InstanceHolder }
}
