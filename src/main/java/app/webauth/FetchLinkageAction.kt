package app.webauth

import app.cms.home.HomeCacheCleaner
import app.config.InstanceHolder

class FetchLinkageAction(private val viewModel: WebLoginViewModel) :
    (InstanceHolder) -> Unit {

    override fun invoke(instanceHolder: InstanceHolder) {
        // Requests the account update with both flags true, then keeps the observer with the view
        // model's disposables.
        val linkageCompletable: es.b_2 = viewModel.loginUseCase.updateAccount(true, true)
        val wrappedCompletable: es.b_2 = ls.j_2(linkageCompletable)
        val observer = ks.e_2(HomeCacheCleaner(viewModel, 26))
        wrappedCompletable.b(observer)
        ws.a_2.b(observer, viewModel.disposables)
    }
}
