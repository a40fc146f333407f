package app.startup

import io.reactivex.rxjava3.core.Completable

/**
 * Asks for the FCM token to be registered again (see StartupPresenter.getUiState); an empty
 * token asks for nothing.
 */
class RegistrationHandler(private val presenter: StartupPresenter) : (String) -> Completable {
    override fun invoke(token: String): Completable = Completable.fromAction {
        if (token.isNotEmpty()) presenter.shouldRegisterFcmToken.onNext(token)
    }
}
