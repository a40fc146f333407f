package app.webauth

import android.net.Uri
import app.store.FunctionConsumer
import java.util.LinkedHashMap

class LoginRedirectListener(private val viewModel: WebLoginViewModel) :
    WebLoginViewModel.RedirectListener {
    override fun onRedirect(baseUri: Uri?, queryParams: LinkedHashMap<String, String>) {
        val loginUseCase = viewModel.loginUseCase
        // Subscribes before the query params are handed over, so a finish signalled while they are
        // handled is not missed. Each redirect adds another subscription.
        val disposable = loginUseCase.observeLoginFinished()
            .t(FunctionConsumer(FetchLinkageAction(viewModel), 5), `is`.a_2.e, `is`.a_2.c)
        ws.a_2.b(disposable, viewModel.disposables)
        loginUseCase.handleLoginRedirect(queryParams)
    }
}
