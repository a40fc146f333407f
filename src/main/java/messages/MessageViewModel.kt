package messages

import analytics.AnalyticsTracker2

import androidx.databinding.n_2

import app.error.BaseErrorViewModel

import message.MessageItem2

/**
 * The use case is passed to BaseErrorViewModel and also kept as a property.
 */
class MessageViewModel(val useCase: NewsMessageUseCase,
    val firebaseAnalyticsManager: AnalyticsTracker2) : BaseErrorViewModel(useCase){

    /**
     * Starts empty; subscribers receive only the items pushed to it.
     */
    val messageSubject: bt.b_2<MessageItem2> = bt.b_2.create<MessageItem2>()
    val observableState = n_2()

}
