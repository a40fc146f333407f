/*
 * On any error, pushes a placeholder Message, mapped through the owner's messageMapper, to
 * latestMessageSubject so its observers still receive a value.
 */
package app.message

import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageResult

class ErrorMessageHandler(private val owner: MessageRepository<Any?>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        owner.latestMessageSubject.onNext(owner.messageMapper.convert(Message("", MessageResult(), false)))
    }
}
