package app.iq

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A view model of a screen with the IQ chat button and its speech bubble: taps on either open the
 * IQ chat.
 */
interface BaseIqChatViewModel {

    /** Taps that open the IQ chat, with what was tapped. */
    val iqButtonClicked: PublishSubject<IqChatClickAction>

    /** What the user tapped to open the IQ chat. */
    enum class IqChatClickAction {
        /** The IQ chat button. */
        Icon,

        /** The speech bubble over the button. */
        Bubble,
    }
}
