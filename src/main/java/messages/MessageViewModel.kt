/*
 * Holds the PublishSubject of MessageItem2 that MessageCellHost requires and an ObservableBoolean
 * for data binding, over the shared news and message use case.
 */
package messages

import analytics.AnalyticsTracker2

import androidx.databinding.ObservableBoolean

import app.error.BaseErrorViewModel

import message.MessageItem2
import io.reactivex.rxjava3.subjects.PublishSubject

class MessageViewModel(val useCase: NewsMessageUseCase,
    val firebaseAnalyticsManager: AnalyticsTracker2) : BaseErrorViewModel(useCase), MessageCellHost {

    override val messageSubject: PublishSubject<MessageItem2> = PublishSubject.create<MessageItem2>()
    val observableState = ObservableBoolean()

}
