/*
 * Reacts to a login redirect in two steps. It first subscribes to the login-finished stream, and
 * then passes the redirect's query parameters to the login use case.
 */
package app.webauth

import android.net.Uri
import app.store.FunctionConsumer
import java.util.LinkedHashMap
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.functions.Functions

class LoginRedirectListener(private val viewModel: WebLoginViewModel) :
    WebLoginViewModel.RedirectListener {
    override fun onRedirect(baseUri: Uri?, queryParams: LinkedHashMap<String, String>) {
        val loginUseCase = viewModel.loginUseCase
        val disposable = loginUseCase.observeLoginFinished()
            .subscribe(FunctionConsumer(FetchLinkageAction(viewModel), 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposable.addTo(viewModel.disposables)
        // This call comes after the subscription above, so any finish event it produces already
        // has a subscriber that runs FetchLinkageAction.
        loginUseCase.handleLoginRedirect(queryParams)
    }
}
