/*
 * Defers a message fetch using the captured since id, since timestamp and limit, and always passes
 * false as the last argument.
 */
package app.message

class FetchMessagesSupplier(private val owner: MessageRepository<Any?>, private val sinceMessageId: String?,
    private val sinceTimeStamp: Int?, private val limit: Int?) : () -> Any? {
    override fun invoke(): Any {
        return owner.fetchMessages(sinceMessageId, sinceTimeStamp, limit, false)
    }
}
