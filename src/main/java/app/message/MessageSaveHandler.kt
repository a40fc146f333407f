/*
 * Passes a fetched message and its client id to updateDeviceToken, then emits the mapped message
 * on latestMessageSubject.
 */
package app.message

import com.quamenix.data.message.entity.Message

class MessageSaveHandler(private val owner: MessageRepository<Any?>) : (Pair<Message, String>) -> Unit {
    override fun invoke(pair: Pair<Message, String>) {
        val (first, second) = pair
        MessageRepository.updateDeviceToken(owner, first, second)
        val unread = owner.messageMapper.convert(first)
        owner.latestMessageSubject.onNext(unread)
    }
}
