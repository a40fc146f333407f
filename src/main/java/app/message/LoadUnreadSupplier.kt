/*
 * Defers loading the latest message, passing false as the only argument.
 */
package app.message

class LoadUnreadSupplier(private val owner: MessageRepository<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        return owner.loadLatestMessage(false)
    }
}
