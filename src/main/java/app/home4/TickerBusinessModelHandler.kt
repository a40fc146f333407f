/*
 * Applies ticker messages to the view model. A non-empty message sets the greeting and subtitle,
 * then subscribes to the saved ticker message with a change handler given both values joined by a
 * hyphen.
 */
package app.home4

import app.member.TickerBusinessModel
import com.dorritor.ja.catalogue.ext.getObservableValue
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class TickerBusinessModelHandler(
    private val viewModel: MembershipViewModel
) : ((TickerBusinessModel) -> Unit) {

    private var tickerSubscription: Disposable? = null

    override fun invoke(message: TickerBusinessModel) {
        // Empty messages are ignored, leaving the fields and the current subscription unchanged.
        if (!(message.message.isEmpty())) {
            viewModel.greeting.set(message.message)
            viewModel.subtitle.set(message.url)
            // Joins the greeting and the subtitle (the message url) with a hyphen for the change
            // handler to compare against.
            val concatedMessage = "${viewModel.greeting.getObservableValue()}-${viewModel.subtitle.get()}"
            // Each non-empty message replaces the previous subscription, held by viewModel.disposables
            // until it is cleared.
            tickerSubscription?.let { viewModel.disposables.remove(it) }
            tickerSubscription = viewModel.useCase22.observeTickerMessage().subscribeBy(
                onNext = TickerChangeHandler(viewModel, concatedMessage),
                onError = MigrationErrorLogger
            ).addTo(viewModel.disposables)
        }
    }
}
