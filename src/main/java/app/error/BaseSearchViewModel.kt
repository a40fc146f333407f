/*
 * Adds search state to the error view model. The text lives in a BehaviorSubject, and speech input
 * and navigation only proceed when ConnectionUtil reports a connection. Recognised speech is
 * published only while the IqChatRepository still has speech quota.
 */
package app.error

import androidx.databinding.ObservableField
import app.account.presenter.StreamsHolder
import app.config.InstanceHolder
import app.iq.chat.IqChatRepository
import bl.SearchInput
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.util.ConnectionUtil

abstract class BaseSearchViewModel(
    useCase: StreamsHolder,
    val iqUseCase: IqChatRepository
) : BaseErrorViewModel(useCase) {
    val isSearching = ObservableField(false)
    val searchText: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * searchText starts with a default value, so this holds a value unless the subject has
     * terminated.
     */
    val currentSearchText: String get() = checkNotNull(searchText.value)

    val actions: PublishSubject<ViewAction> = PublishSubject.create()

    sealed class ViewAction {
        object Idle : ViewAction()
        object Navigate : ViewAction()
    }

    var query = ""
    var lastQuery = ""
    val searchInput: BehaviorSubject<SearchInput> = BehaviorSubject.create()

    val navigation: PublishSubject<InstanceHolder> = PublishSubject.create()
    val focusEvents: PublishSubject<Boolean> = PublishSubject.create()

    fun clearSearchText() {
        searchText.onNext("")
    }

    /**
     * Offline, nothing happens; otherwise the text is cleared before the speech counter is
     * incremented.
     */
    fun startSpeech() {
        if (!ConnectionUtil.isConnected()) {
            return
        }
        clearSearchText()
        iqUseCase.incrementSpeechCounter()
    }

    fun navigate() {
        if (!ConnectionUtil.isConnected()) {
            return
        }
        actions.onNext(ViewAction.Navigate)
    }

    /**
     * A null result or an exhausted speech quota clears the text instead of emitting it; only a
     * non-null result within quota is published.
     */
    fun updateSearchText(result: String?) {
        if (result == null) {
            clearSearchText()
        } else if (!iqUseCase.hasRemainingSpeechQuota()) {
            clearSearchText()
        } else {
            searchText.onNext(result)
        }
    }
}
