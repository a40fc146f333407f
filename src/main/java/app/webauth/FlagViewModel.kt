package app.webauth

import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * flagRelay is fed by FlagSubscriber with each observed flag value.
 */
class FlagViewModel(val useCase: FlagUseCase) : BaseErrorViewModel(useCase) {

    val flagRelay = PublishSubject.create<Boolean>()
}
