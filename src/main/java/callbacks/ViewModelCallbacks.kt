package callbacks

import app.config.Signal
import io.reactivex.rxjava3.functions.Action
import onboarding.SmsAuthViewModel

/**
 * The completion action of the SMS auth steps, chosen by [branch]: 11 is "SMS auth stored as
 * complete", which finishes the onboarding.
 */
class ViewModelCallbacks(private val viewModel: SmsAuthViewModel, private val branch: Int) : Action {
    override fun run() {
        when (branch) {
            11 -> viewModel.finishOnboarding.onNext(Signal)
            else -> Unit
        }
    }
}
