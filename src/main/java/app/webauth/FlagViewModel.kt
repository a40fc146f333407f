package app.webauth

import app.error.BaseErrorViewModel
import bt.b_2

/**
 * flagRelay is fed by FlagSubscriber with each observed flag value.
 */
class FlagViewModel(val useCase: FlagUseCase) : BaseErrorViewModel(useCase) {

    val flagRelay = b_2<Boolean>()
}
