/*
 * Five message kinds, each carrying no data of its own.
 */
package message

enum class MessageType2 {
    DELIVERY, MEMBERSHIP, PURCHASE, EVENT, RECOMMEND,
}
