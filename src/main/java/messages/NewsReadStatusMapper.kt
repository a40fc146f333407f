package messages

import message.MessageBusinessModel

class NewsReadStatusMapper(private val useCase: NewsMessageUseCaseImpl) :
    (Pair<List<String>, MessageBusinessModel>) -> MessageBusinessModel {
    /**
     * saveUnreadMessageCount(0) is issued on every invocation, not once per list.
     */
    override fun invoke(p1: Pair<List<String>, MessageBusinessModel>): MessageBusinessModel {
        return p1.let { (readIds, news) ->
                useCase.executeCall(useCase.commonPreferencesDataManager.saveUnreadMessageCount(0))
                // New arrival: unread and delivered within the last three days
                news.items.map {
                    it.copyWithNewArrival(
                        !readIds.contains(it.messageId) &&
                                (it.deliveryDatetime?.let {
                                    // Seconds are scaled to ms. Delivered 4 days ago gives
                                    // 345,600,000 ms, past the 259,200,000 ms limit. A null time
                                    // is never new.
                                    System.currentTimeMillis() - it * 1000 <= 3 * 24 * 60 * 60 * 1000
                                } ?: false)
                    )
                }.let(news::copyWithItems)
            }
    }



}
