package app.payment2

import io.reactivex.rxjava3.core.Completable
import provision.ProvisionState

/**
 * A linkage change: the new pay status is stored, and the list's payment overlay follows it
 * (enabled only for ENABLE).
 */
class LinkageHandler(private val viewModel: CardListViewModel) : (ProvisionState) -> Completable {
    override fun invoke(state: ProvisionState): Completable =
        viewModel.manager.putPayStatus(state)
            .doOnComplete { viewModel.enablePayment.onNext(state.isEnabled()) }
}
