package app.affiliate

import app.error.BaseErrorViewModel
import app.startup.AppConfig
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AffiliateViewModel(private val useCase: AffiliateUseCase) : BaseErrorViewModel(useCase) {

  private val stateSubject = BehaviorSubject.create<AppConfig>()

  /** The latest remote config, as HomeActivity's push-link handling reads it. */
  val remoteConfig: BehaviorSubject<AppConfig>
    get() = stateSubject

  /** The use case, under the name HomeActivity's push-link handling uses. */
  val deeplinkUseCase: AffiliateUseCase
    get() = useCase

  /**
   * A remote config error still yields a state, because a default AppConfig is emitted in its
   * place.
   */
  init {
    useCase.observeRemoteConfig()
      .subscribeBy(
        onNext = { stateSubject.onNext(it) },
        onError = {
          stateSubject.onNext(AppConfig())
        }
      )
      .addTo(disposables)
  }

}
