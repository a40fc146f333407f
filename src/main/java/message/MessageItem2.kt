package message

/**
 * The message list entry under the name the message screens use; MessageItem is the one behind it.
 */
typealias MessageItem2 = MessageItem
