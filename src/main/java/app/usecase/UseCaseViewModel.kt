package app.usecase

import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import bt.b_2

/**
 * Callers decide when to emit on each signal; both carry InstanceHolder values.
 */
class UseCaseViewModel(
    val useCase: UseCaseInterface
) : BaseErrorViewModel(useCase) {

    val pendingSignal = b_2<InstanceHolder>()
    val completionSignal = b_2<InstanceHolder>()
}
