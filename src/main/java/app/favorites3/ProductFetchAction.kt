/*
 * Subscribes the presenter to useCase.getProduct() on each signal, sorts each product's SKUs by
 * skuCode and hands the result to ColorSizeListBuilder. Every call adds another subscription to
 * disposables.
 */
package app.favorites3

import app.config.InstanceHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProductFetchAction(
    private val presenter: FavoriteSelectionPresenter,
    private val productId: String
) : (InstanceHolder) -> Unit {
    override fun invoke(p1: InstanceHolder) {
        presenter.run {
            useCase.getProduct()
                .map(SizeSortMapper)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = ColorSizeListBuilder(this, productId))
                .addTo(disposables)
        }
    }
}
