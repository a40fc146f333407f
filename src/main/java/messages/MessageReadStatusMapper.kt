package messages

import message.MessageBusinessModel

class MessageReadStatusMapper(private val useCase: NewsMessageUseCaseImpl) :
    (Pair<List<String>, MessageBusinessModel>) -> MessageBusinessModel {
    /**
     * saveUnreadMessageCount(0) is issued on every invocation, not once per list.
     */
    override fun invoke(p1: Pair<List<String>, MessageBusinessModel>): MessageBusinessModel {
        return p1.let { (readIds, messages) ->
                useCase.executeCall(useCase.commonPreferencesDataManager.saveUnreadMessageCount(0))
                // New arrival: unread and delivered within the last three days
                messages.items.map {
                    it.copyWithNewArrival(
                        !readIds.contains(it.messageId) &&
                                (it.deliveryDatetime?.let {
                                    // deliveryDatetime is in seconds, hence the *1000. Delivered 2
                                    // days ago gives 172,800,000 ms, inside the 259,200,000 ms
                                    // window. A null time is never new.
                                    System.currentTimeMillis() - it * 1000 <= 3 * 24 * 60 * 60 * 1000
                                } ?: false)
                    )
                }.let(messages::copyWithItems)
            }
    }
}
