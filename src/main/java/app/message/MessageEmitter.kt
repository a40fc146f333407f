/*
 * Maps each message through the owner's messageMapper and emits the result on messageSubject.
 */
package app.message

import com.quamenix.data.message.entity.Message

class MessageEmitter(private val owner: MessageRepository<Any?>) : (Message) -> Unit {
    override fun invoke(message: Message) {
        owner.messageSubject.onNext(owner.messageMapper.convert(message))
    }
}
