package app.home2

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker2
import app.catalogue.content.Destination
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Holds the analytics tracker and the bubble tap stream for the IQ bubble.
 */
class IqBubbleViewModel(
    val firebaseAnalyticsManager: AnalyticsTracker2
) : ViewModel() {

    /**
     * A PublishSubject, so subscribers get only destinations emitted after they subscribe.
     */
    val bubbleEvents: PublishSubject<Destination> = PublishSubject.create()

    /** The destinations that taps ask to open, under the name that the message box reads them by. */
    val openDestination: PublishSubject<Destination> get() = bubbleEvents
}
