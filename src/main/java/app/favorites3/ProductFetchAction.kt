package app.favorites3

import app.config.InstanceHolder
import ws.b
import ws.i

/**
 * Each call subscribes to getProduct with SKUs sorted and builds lists for productId. The
 * subscription lives in the presenter's disposables.
 */
class ProductFetchAction(
    private val presenter: FavoriteSelectionPresenter,
    private val productId: String
) : (InstanceHolder) -> Unit {
    override fun invoke(p1: InstanceHolder) {
        presenter.run {
            useCase.getProduct()
                .map(SizeSortMapper)
                .v(subscribeOnScheduler)
                .q(observeOnScheduler)
                .i(onNext = ColorSizeListBuilder(this, productId))
                .b(disposables)
        }
    }
}
