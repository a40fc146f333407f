package app.affiliate

import app.error.BaseErrorViewModel
import app.startup.AppConfig
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AffiliateViewModel(private val useCase: AffiliateUseCase) : BaseErrorViewModel(useCase) {

  private val stateSubject = BehaviorSubject.create<AppConfig>()

  /**
   * A remote config error still yields a state, because a default AppConfig is emitted in its
   * place.
   */
  init {
    useCase.observeRemoteConfig()
      .subscribeBy(
        onNext = { stateSubject.g(it) },
        onError = {
          stateSubject.g(AppConfig())
        }
      )
      .addTo(disposables)
  }

}
