package app.viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.MutablePreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * View model of the IQ chat setting screen: passes option taps to the fragment, and holds the
 * preferences the chosen option is written to.
 */
class IqChatSettingViewModel(val regionData: MutablePreferences) : ViewModel() {

    private val clicks = PublishSubject.create<IqChatSettingOption>()

    /** The tapped options, in tap order. */
    val composedEvent: Observable<IqChatSettingOption> = clicks.hide()

    /** Called by an option row when it is tapped. */
    fun onItemClick(item: IqChatSettingOption) = clicks.onNext(item)
}
