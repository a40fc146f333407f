package messages

import io.reactivex.rxjava3.subjects.PublishSubject
import message.MessageItem2

/**
 * What a message cell (CellMessageHistoryBinding) needs of its view model: the stream that a tap
 * on the cell hands its message to.
 */
interface MessageCellHost {
    val messageSubject: PublishSubject<MessageItem2>
}
