package app.webauth

import android.net.Uri
import app.store.FunctionConsumer
import java.util.LinkedHashMap
import io.reactivex.rxjava3.kotlin.addTo

class LoginRedirectListener(private val viewModel: WebLoginViewModel) :
    WebLoginViewModel.RedirectListener {
    override fun onRedirect(baseUri: Uri?, queryParams: LinkedHashMap<String, String>) {
        val loginUseCase = viewModel.loginUseCase
        // Subscribes before the query params are handed over, so a finish signalled while they are
        // handled is not missed. Each redirect adds another subscription.
        val disposable = loginUseCase.observeLoginFinished()
            .t(FunctionConsumer(FetchLinkageAction(viewModel), 5), `is`.a_2.e, `is`.a_2.c)
        disposable.addTo(viewModel.disposables)
        loginUseCase.handleLoginRedirect(queryParams)
    }
}
