package app.usecase

import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Callers decide when to emit on each signal; both carry InstanceHolder values.
 */
class UseCaseViewModel(
    val useCase: UseCaseInterface
) : BaseErrorViewModel(useCase) {

    val pendingSignal = PublishSubject.create<InstanceHolder>()
    val completionSignal = PublishSubject.create<InstanceHolder>()

    /** The permission screen's accept taps (the first signal, [pendingSignal]). */
    val openAccept: PublishSubject<InstanceHolder>
        get() = pendingSignal

    /** The permission screen's deny taps (the second signal, [completionSignal]). */
    val openDeny: PublishSubject<InstanceHolder>
        get() = completionSignal
}
