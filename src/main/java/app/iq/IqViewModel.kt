package app.iq

/**
 * The IQ chat button's events.
 */
class IqViewModel {

    /** A tap on the IQ button while the app is in front, or the chat brought back from behind. */
    sealed class IqButtonEvent {
        object ForegroundEvent : IqButtonEvent()
        object BackgroundEvent : IqButtonEvent()
    }
}
