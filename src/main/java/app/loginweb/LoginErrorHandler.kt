/*
 * Handles a failed linkage request from the web view flow. It maps the error to a code, and for an
 * expired token starts removing cookies and logging the member out before it reports the failure
 * with a re-login action.
 */
package app.loginweb

import app.account.presenter.ErrorInfo
import app.account.presenter.ErrorInfo.ConnectionState
import app.account.presenter.ErrorInfo.ResolutionType as LoginErrorAction
import app.account.presenter.ErrorMapper
import io.reactivex.rxjava3.kotlin.addTo

internal class LoginErrorHandler(
        private val presenter: LoginPresenterImpl) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable): Unit {
        var action: LoginErrorAction = LoginErrorAction.UNDEFINED
        // Any code other than EC_TOKEN_EXPIRED leaves the action UNDEFINED and starts no cleanup.
        val errorCode = ErrorMapper.toErrorCode(e, ConnectionState.DEFAULT)
        if (errorCode == ConnectionState.EC_TOKEN_EXPIRED) {
            action = LoginErrorAction.RE_LOGIN
            // An expired token drops the stored cookies and account data before logging in again
            val disposable = presenter.cookieDataManager
                .removeCookies()
                .andThen(presenter.accountPreferencesDataManager.logoutMember(false))
                .subscribe()
            // The cleanup subscription joins the presenter's disposables so it is disposed along
            // with them.
            disposable.addTo(presenter.disposables)
        }
        // handleFailure runs right away and does not wait for the cookie and logout cleanup to
        // finish.
        presenter.handleFailure(ErrorInfo(e, errorCode, action = action))
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }
}
