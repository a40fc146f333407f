package app.payment2

import io.reactivex.rxjava3.functions.Action

class ViewModelTask(
    private val viewModel: CardListViewModel,
    private val action: Int
): Action {

    /**
     * Run as an Rx Action. Code 0 emits false on disableStatus, 1 fetches cards with false, and
     * any other code stops the loading.
     */
    override fun run() {
        when (action) {
            0 -> with(viewModel) { disableStatus.onNext(false) }
            1 -> { with(viewModel) { fetchPaymentCards2(false) } }
            else -> { with(viewModel) { stopLoading() } }
        }
    }
}
