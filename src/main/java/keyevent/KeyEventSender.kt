package keyevent

/**
 * Sends a key event to the Flutter framework over the key event channel; the framework's reply
 * comes back through [KeyEventReplyListener].
 */
class KeyEventSender {

    /** Receives the framework's reply to one key event: a JSON object with a "handled" flag. */
    interface KeyEventReplyListener {
        fun onKeyEventReply(isKeyEventHandled: Any?)
    }
}
