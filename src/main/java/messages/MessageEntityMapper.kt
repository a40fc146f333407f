package messages

import app.data.Converter
import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageDeliveryIdType
import com.quamenix.data.message.entity.MessageType
import message.DeliveryIdType
import message.MessageBusinessModel
import message.MessageItem2
import message.MessageType2

class MessageEntityMapper :
    Converter<MessageBusinessModel, Message> {
    override fun convert(entity: Message): MessageBusinessModel {
        val lastMessageId = entity.result.lastMessageId
        val lastTimestamp = entity.result.lastTimestamp
        val deviceToken = entity.result.deviceToken
        val pushStatus = entity.result.pushStatus
        // A null item list becomes an empty list instead of failing.
        val items = entity.result.items.orEmpty().map {
            // Argument order must follow MessageItem2's constructor. A missing deliverySegment
            // defaults to 1, and every item gets false as its last argument.
            MessageItem2(
                it.id,
                it.title,
                it.body,
                it.sender,
                it.transition,
                it.iconUrl,
                it.deliveryDatetime,
                when (it.type) {
                    // Entity types with no counterpart map to null instead of throwing, so a new
                    // MessageType needs a branch here to be kept.
                    MessageType.DELIVERY -> MessageType2.DELIVERY
                    MessageType.MEMBERSHIP -> MessageType2.MEMBERSHIP
                    MessageType.PURCHASE -> MessageType2.PURCHASE
                    MessageType.EVENT -> MessageType2.EVENT
                    MessageType.RECOMMEND -> MessageType2.RECOMMEND
                    else -> null
                },
                it.deliveryId,
                when (it.deliveryIdType) {
                    // Unknown delivery id types also map to null.
                    MessageDeliveryIdType.TIMER -> DeliveryIdType.TIMER
                    MessageDeliveryIdType.IMMEDIATE -> DeliveryIdType.IMMEDIATE
                    MessageDeliveryIdType.ORDER_STATUS -> DeliveryIdType.ORDER_STATUS
                    else -> null
                },
                it.deliverySegment ?: 1,
                it.imageUrl,
                false
            )
        }
        // Passed through unchanged, so the updaters decide whether to clear their list.
        val resetList = entity.resetList
        return MessageBusinessModel(
            lastTimestamp,
            lastMessageId,
            deviceToken,
            pushStatus,
            items,
            resetList
        )
    }
}
